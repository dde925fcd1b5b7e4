package org.evlaro.next.shared.foundation.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.painterResource
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

/**
 * A progress indicator, shown when [visible] (or [showProgress]), with [text] (or [tips]) under it; in the
 * middle of [modifier]'s space when [isCenter], else at its top, under a back button.
 */
@Composable
fun LoadingElements(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    text: String? = null,
    showProgress: Boolean = visible,
    tips: String? = text,
    isCenter: Boolean = true,
    color: Color = Color.Unspecified,
) {
    // The 56 dp top padding applies only when not centred. The arrangement follows isCenter in the
    // same way.
    Column(modifier.padding(top = if (isCenter) 0.dp else 56.dp), if (isCenter) Arrangement.Center else Arrangement.Top, Alignment.CenterHorizontally) {
        // With showProgress false, only the text shows.
        if (showProgress) CircularProgressIndicator()
        // A null tips falls back to the loading text. Because tips defaults to text, setting text
        // alone sets both.
        Text(tips ?: stringRes(Res.strings.loading), color = color)
    }
}

/**
 * The error [text] and a retry button. [onDissmiss] is for callers whose error can be closed; this element
 * offers retry alone.
 */
@Composable
fun ErrorElements(
    modifier: Modifier = Modifier,
    isCenter: Boolean = true,
    text: String,
    color: Color = Color.Unspecified,
    onRetry: () -> Unit,
    onDissmiss: () -> Unit = {},
) {
    // The same layout rule as LoadingElements: the 56 dp top padding applies only off centre.
    Column(modifier.padding(top = if (isCenter) 0.dp else 56.dp), if (isCenter) Arrangement.Center else Arrangement.Top, Alignment.CenterHorizontally) {
        Text(text, color = color)
        TextButton(onClick = onRetry) { Text(stringRes(Res.strings.click_to_retry)) }
    }
}

@Composable
fun EmptyElements(modifier: Modifier = Modifier) {
    // Centred within modifier. It fills nothing itself, so the caller gives it its size.
    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(Res.images.empty_soyolin), null, Modifier.size(96.dp))
        Text(stringRes(Res.strings.is_empty))
    }
}

/**
 * Shows [content] for data that is there, [onLoading] while it loads, and the error when it failed.
 * [useFullSnackbarHost] adds nothing: the app's one snackbar (MoeSnackBarHost) already shows over every page.
 */
@Composable
fun <T> LoadScaffold(
    modifier: Modifier,
    uiStatus: DataState<T>,
    useFullSnackbarHost: Boolean = true,
    onLoading: @Composable () -> Unit = { LoadingElements(Modifier.fillMaxSize()) },
    content: @Composable (T) -> Unit,
) {
    // The Box carries modifier whatever the state.
    Box(modifier) {
        // Loading and None both show onLoading, so data not yet asked for looks the same as data
        // loading.
        when (uiStatus) {
            is DataState.Ok -> content(uiStatus.data)
            is DataState.Loading, is DataState.None -> onLoading()
            is DataState.Error -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                // An error shows errorMsg alone, with no retry.
                Text(uiStatus.errorMsg)
            }
        }
    }
}
