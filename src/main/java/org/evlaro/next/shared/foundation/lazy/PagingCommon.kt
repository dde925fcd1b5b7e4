/*
 * Adds one footer item to a lazy list or grid that reflects a LazyPagingItems load state; the grid
 * version spans the whole line so the footer is not squeezed into one cell. The spinner and the
 * clickable error show only when the caller enables them, while the empty image shows once the
 * first load ends with no items at all.
 */
package org.evlaro.next.shared.foundation.lazy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import org.evlaro.next.shared.foundation.elements.EmptyElements
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

/**
 * The paging footer of a list or a grid (a whole line): loading, the error with a retry, or the empty state
 * when the first page holds nothing.
 */
fun <T : Any> LazyListScope.pagingCommon(
    height: Dp,
    paging: LazyPagingItems<T>,
    isShowLoading: Boolean,
    isShowError: Boolean,
) {
    item { PagingFooter(height, paging, isShowLoading, isShowError) }
}

fun <T : Any> LazyGridScope.pagingCommon(
    height: Dp,
    paging: LazyPagingItems<T>,
    isShowLoading: Boolean,
    isShowError: Boolean,
) {
    item(span = { GridItemSpan(maxLineSpan) }) { PagingFooter(height, paging, isShowLoading, isShowError) }
}

@Composable
private fun <T : Any> PagingFooter(height: Dp, paging: LazyPagingItems<T>, isShowLoading: Boolean, isShowError: Boolean) {
    val refresh = paging.loadState.refresh
    val append = paging.loadState.append
    // The first load takes precedence while it is not idle; once refresh is NotLoading, the append
    // state of later pages decides. So a refresh in Loading shows the spinner even when append is
    // idle.
    val state = if (refresh is LoadState.NotLoading) append else refresh
    val modifier = Modifier.fillMaxWidth().height(height)
    when {
        state is LoadState.Loading && isShowLoading -> Box(modifier, Alignment.Center) { CircularProgressIndicator() }
        // Clicking retries the failed load.
        state is LoadState.Error && isShowError -> Box(modifier.clickable { paging.retry() }, Alignment.Center) {
            Text("${state.error.message}\n${stringRes(Res.strings.click_to_retry)}")
        }
        // When no case applies, such as a finished list with items, the footer emits nothing.
        refresh is LoadState.NotLoading && append.endOfPaginationReached && paging.itemCount == 0 -> EmptyElements(modifier)
    }
}
