/*
 * Shows a horizontal preview for one cartoon: a fixed-width cover on the left, an 8 dp gap, then a
 * scaffold that switches on the view model's load status. The view model is created through a
 * one-argument factory from the cartoon index and provides both the cover URL and that status. The
 * scaffold's loading and content slots are currently empty.
 */
package org.evlaro.next.shared.ui.detail.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.foundation.cartoon.CartoonCoverCard
import org.evlaro.next.shared.foundation.elements.LoadScaffold
import org.evlaro.next.shared.foundation.view_model.ViewModelFactoryOne
import org.evlaro.next.shared.scheme.EasyScheme

@Composable
fun BangumiDetailPreviewOld(
    cartoonIndex: CartoonIndex,
    modifier: Modifier
) {
    // One view model per cartoon, keyed by its index
    val vm : BangumiDetailPreviewViewModel = viewModel(
        key = cartoonIndex.toString(),
        factory = ViewModelFactoryOne(::BangumiDetailPreviewViewModel, cartoonIndex)
    )
    // Read during composition and handed to LoadScaffold, which picks what to show from it.
    val uiStatus = vm.ui.value

    // Min intrinsic height bounds the row by its children, so the scaffold's fillMaxHeight matches
    // the cover instead of being unbounded. The caller's modifier is chained after these.
    val realModifier = Modifier.fillMaxWidth()
        .height(IntrinsicSize.Min)
        .then(modifier)

    Row(
        modifier = realModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        CartoonCoverCard(
            model = vm.coverUrl,
            width = EasyScheme.size.cartoonPreviewWidth,
            aspectRatio = EasyScheme.size.cartoonPreviewAspectRatio
        )

        Spacer(modifier = Modifier.size(8.dp))

        // weight(1F) gives the scaffold all the width left after the cover and spacer.
        LoadScaffold(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .weight(1F),
            uiStatus = uiStatus,
            useFullSnackbarHost = false,
            onLoading = {

            }
        ) {
            Column {

            }
        }
    }
}
