/*
 * Draws the local collection screen from CollectionVM state: a scrollable row of tag tabs above a
 * grid of cover cards. Tapping a tab only changes the view model's current tag; the grid then
 * shows that tag's filtered list, newest star first. While the first load is pending, a loading
 * block takes the grid's place, and a scroll-to-top button sits over the grid.
 */
package org.evlaro.next.shared.compose.home.collection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlaro.next.shared.cartoon.displayName
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.foundation.FastScrollToTopFab
import org.evlaro.next.shared.foundation.cartoon.CartoonCardWithCover
import org.evlaro.next.shared.foundation.elements.LoadingElements
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.foundation.view_model.vm
import org.evlaro.next.shared.scheme.EasyScheme

/**
 * The local collection: one tab per tag, the tag's cartoons as cover cards.
 */
@Composable
fun Collection(onItemClick: (CartoonInfo) -> Unit) {
    val vm = vm(::CollectionVM)
    val state by vm.ui
    val gridState = rememberLazyGridState()
    val tagList = state.tagList

    Column(modifier = Modifier.fillMaxSize()) {
        // indexOf gives -1 when the current tag is no longer in tagList, for instance after its
        // last cartoon lost it. The tab bar then highlights the first tab, the default tag, while
        // the grid still filters by the missing tag and shows nothing.
        ScrollableTabRow(selectedTabIndex = tagList.indexOf(state.currentTag).coerceAtLeast(0), edgePadding = 0.dp) {
            tagList.forEach { tag ->
                Tab(
                    selected = tag == state.currentTag,
                    onClick = { vm.onTagChange(tag) },
                    text = { Text(tag.displayName().stringRes()) },
                )
            }
        }
        Box(modifier = Modifier.weight(1f)) {
            // True until the collection flow first emits.
            if (state.isLoading) {
                LoadingElements(modifier = Modifier.fillMaxWidth().height(300.dp))
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(EasyScheme.size.cartoonCoverWidth),
                    state = gridState,
                    contentPadding = PaddingValues(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    val list = state.showList
                    // Keys must be unique within the grid, so the list must not hold two cartoons
                    // with the same source key and id.
                    items(list, key = { "${it.fromSourceKey}/${it.fromId}" }) { info ->
                        CartoonCardWithCover(
                            stared = true,
                            cartoonInfo = info,
                            cardWidth = EasyScheme.size.cartoonCoverWidth,
                            widthFixed = false,
                            onClick = onItemClick,
                        )
                    }
                    // Spans the full row so it is not squeezed into one cell.
                    if (list.isEmpty()) {
                        item(span = { GridItemSpan(maxLineSpan) }, content = emptyItem)
                    }
                    // Appended in every case, after the cards or the empty item.
                    item(span = { GridItemSpan(maxLineSpan) }, content = spacerItem)
                }
                FastScrollToTopFab(gridState)
            }
        }
    }
}
