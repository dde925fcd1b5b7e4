/*
 * Shows the shared LoadingElements indicator as a lazy list item at full width and a fixed 300 dp
 * height, so swapping it for EmptyElementsItem keeps the slot size unchanged.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlaro.next.shared.foundation.elements.LoadingElements

object LoadingElementsItem {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        LoadingElements(
            modifier = Modifier.fillMaxWidth().height(300.dp)
        )
    }

}
