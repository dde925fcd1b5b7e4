/*
 * Pages the Bangumi reviews of a subject into a flow that the UI collects. The Pager is built once
 * in init, cached in viewModelScope so collectors share its loaded pages, and published through
 * the state. ReviewPagingSource loads each page from the API, with PAGE_SIZE as the page size.
 */
package org.evlaro.next.shared.compose.bangumi.comment

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.bangumi.BgmReviews
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.foundation.view_model.StateViewModel
import org.evlaro.next.shared.source.bangumi.business.BangumiApi
import org.koin.core.component.inject

/**
 * The reviews of a Bangumi subject, page by page.
 */
class BangumiCommentVM(cartoonIndex: CartoonIndex) : StateViewModel<BangumiCommentVM.State>(State()) {

    /**
     * commentPaging is null only until init sets it.
     */
    data class State(val commentPaging: Flow<PagingData<BgmReviews>>? = null)

    private val api: BangumiApi by inject()

    init {
        val paging = Pager(PagingConfig(pageSize = BangumiApi.PAGE_SIZE)) { ReviewPagingSource(cartoonIndex.id) }
            .flow.cachedIn(viewModelScope)
        update { copy(commentPaging = paging) }
    }

    private inner class ReviewPagingSource(private val id: String) : PagingSource<Int, BgmReviews>() {

        /**
         * A null key makes every refresh start over at page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, BgmReviews>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BgmReviews> {
            // Pages are numbered from 1; the first load has no key.
            val page = params.key ?: 1
            // There is never a previous key, so paging only moves forward. An empty page ends the
            // list by giving no next key: if page 3 comes back empty, no page 4 is requested. Any
            // state other than Ok or Error ends the list with an empty page.
            return when (val result = api.reviews(id, page).await().toDataState()) {
                is DataState.Ok -> LoadResult.Page(result.data, null, if (result.data.isEmpty()) null else page + 1)
                is DataState.Error -> LoadResult.Error(result.throwable ?: Exception(result.errorMsg))
                else -> LoadResult.Page(emptyList(), null, null)
            }
        }
    }
}
