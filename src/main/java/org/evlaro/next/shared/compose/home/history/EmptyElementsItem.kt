/*
 * Shows the shared EmptyElements placeholder as a lazy list item, stretched to full width and
 * fixed at 300 dp tall whatever its content, the same slot size LoadingElementsItem uses.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlaro.next.shared.foundation.elements.EmptyElements

object EmptyElementsItem {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        EmptyElements(
            modifier = Modifier.fillMaxWidth().height(300.dp)
        )
    }

}
