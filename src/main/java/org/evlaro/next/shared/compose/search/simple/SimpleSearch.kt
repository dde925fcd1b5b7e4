/*
 * Shows search results as one tab and one pager page per search source. SimpleSearch collects the
 * view model's item list and, once it is non-null, passes it to SimpleSearchTabPager. That pager
 * keeps its tab row and pages in step through the view model's shared PagerState. Each page has
 * its own grid state and reports whether that grid is scrolling, which lets the view model drop
 * focus. Each page shows a paged grid of cartoon covers, and clicks on a cover go back up as
 * callbacks.
 */
package org.evlaro.next.shared.compose.search.simple

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.cash.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.evlaro.next.lib.logger.Logger
import org.evlaro.next.lib.logger.logger
import org.evlaro.next.shared.localNavController
import org.evlaro.next.shared.navigateToDetailOrMedia
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.foundation.EasyTab
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.foundation.cartoon.CartoonCardWithCover
import org.evlaro.next.shared.foundation.lazy.pagingCommon
import org.evlaro.next.shared.scheme.EasyScheme

val logger: Logger = logger("SimpleSearch")

@Composable
fun SimpleSearch(
    vm: SimpleSearchViewModel,
) {
    val navController = localNavController.current
    // collectAsState recomposes this function each time the view model emits a new list.
    val searchItemList by vm.searchItemList.collectAsState()

    val allLS = searchItemList

    // While the list is still null, nothing is composed, not even the tab row.
    if (allLS == null) {
        return
    }

    // The scrolling flag is ignored here, so tryFreeFocus runs on every report. That includes the
    // initial false and the false when scrolling stops.
    SimpleSearchTabPager(
        modifier = Modifier.fillMaxSize(),
        searchItems = allLS,
        pagerState = vm.pagerState,
        onScrollingChange = {
            vm.tryFreeFocus()
        },
        onCartoonClick = {
            navigateToDetailOrMedia(
                navController = navController,
                cartoonIndex = it.toCartoonIndex(),
                preCartoonCover = it
            )
        },
        onCartoonLongPress = {

        },
    )
}

/**
 * Turns a paging flow into lazy items and lays out cover cards in adaptive columns. It draws the
 * pagingCommon rows below them.
 */
@Composable
private fun SearchResultGrid(
    modifier: Modifier = Modifier,
    state: LazyGridState,
    flow: Flow<PagingData<CartoonCover>>,
    onCartoonClick: (CartoonCover) -> Unit,
    onCartoonLongPress: (CartoonCover) -> Unit,
) {
    val paging = flow.collectAsLazyPagingItems()


    val cardHeight = EasyScheme.size.cartoonCoverHeight
    // Adaptive columns fit as many tracks of at least the cover width as the width allows. For
    // example, 328dp of content width with a 100dp minimum and 8dp gaps gives (328+8)/(100+8) ≈
    // 3.1, so 3 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(EasyScheme.size.cartoonCoverWidth),
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(16.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    ) {


        if (paging.itemCount > 0) {
            // paging[id] is null while an item is not yet loaded, and such a slot renders nothing.
            items(
                paging.itemCount,
            ) { id ->
                paging[id]?.let { cover ->
                    Box(contentAlignment = Alignment.Center) {
                        CartoonCardWithCover(
                            modifier = Modifier.fillMaxWidth(),
                            cardWidth = cardHeight,
                            cartoonCover = cover,
                            onClick = { onCartoonClick(cover) },
                            onLongClick = { onCartoonLongPress(cover) }
                        )
                    }
                }
            }
        }


        // This is called even when itemCount is zero.
        pagingCommon(cardHeight, paging, true, true)
    }
}

/**
 * Draws a scrollable tab row over a HorizontalPager, both driven by the same pagerState.
 */
@Composable
fun SimpleSearchTabPager(
    modifier: Modifier = Modifier,
    searchItems: List<SimpleSearchViewModel.SimpleSearchItem>,
    pagerState: PagerState,
    onScrollingChange: (Boolean) -> Unit = {},
    onCartoonClick: (CartoonCover) -> Unit = {},
    onCartoonLongPress: (CartoonCover) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // An empty list composes nothing at all.
    if (searchItems.isNotEmpty()) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The selection reads pagerState.currentPage, so swiping the pager also moves the
            // highlighted tab.
            EasyTab(
                modifier = Modifier.fillMaxWidth(),
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                contentColor = MaterialTheme.colorScheme.onSurface,
                scrollable = true,
                size = searchItems.size,
                selection = pagerState.currentPage,
                onClick = {
                    scope.launch {
                        // animateScrollToPage suspends, so it runs in a scope tied to this
                        // composition rather than in the click callback itself.
                        pagerState.animateScrollToPage(it)
                    }
                },
                text = { i, _ ->
                    val item = searchItems[i]
                    Text(text = stringRes(item.searchBusiness.source.manifest.label))
                }
            )
            // weight(1F) gives the pager all the height left below the tab row.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1F),
                contentAlignment = Alignment.TopStart,
            ) {

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                ) { pageIndex ->
                    val item = searchItems[pageIndex]

                    // The grid state is remembered inside the page lambda, so each page keeps its
                    // own scroll position.
                    val state = rememberLazyGridState()
                    // Report scroll state changes of this page's grid
                    LaunchedEffect(state) {
                        // snapshotFlow first emits the current value, which starts as false. After
                        // that it emits only when the value changes, so each start and stop of
                        // scrolling is reported once.
                        snapshotFlow { state.isScrollInProgress }.collect { onScrollingChange(it) }
                    }

                    // item.flow is the paging flow of the source shown on this page's tab.
                    SearchResultGrid(
                        modifier = Modifier.fillMaxSize(),
                        state = state,
                        flow = item.flow,
                        onCartoonClick = onCartoonClick,
                        onCartoonLongPress = onCartoonLongPress,
                    )
                }
            }
        }
    }
}
