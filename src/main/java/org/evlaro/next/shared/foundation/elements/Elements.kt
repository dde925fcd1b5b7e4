package org.evlaro.next.shared.foundation.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.painterResource
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

/**
 * A progress indicator, shown when [visible] (or [showProgress]), with [text] (or [tips]) under it.
 */
@Composable
fun LoadingElements(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    text: String? = null,
    showProgress: Boolean = visible,
    tips: String? = text,
) {
    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
        if (showProgress) CircularProgressIndicator()
        Text(tips ?: stringRes(Res.strings.loading))
    }
}

@Composable
fun EmptyElements(modifier: Modifier = Modifier) {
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
    Box(modifier) {
        when (uiStatus) {
            is DataState.Ok -> content(uiStatus.data)
            is DataState.Loading, is DataState.None -> onLoading()
            is DataState.Error -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(uiStatus.errorMsg)
            }
        }
    }
}
