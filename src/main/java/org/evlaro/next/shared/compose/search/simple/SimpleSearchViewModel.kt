/*
 * Builds one paged result stream per searchable source for a keyword and holds them for the search
 * screen. search replaces the whole list at once, so every source starts again from its first key.
 * SearchPagingSource loads each page by calling the source's search with the keyword and the key
 * from the previous page.
 */
package org.evlaro.next.shared.compose.search.simple

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.foundation.view_model.BaseViewModel
import org.evlaro.next.shared.source.SearchBusiness
import org.evlaro.next.shared.source.SourceCase
import org.koin.core.component.inject

/**
 * One paged search a source that can search, for the keyword last searched.
 */
class SimpleSearchViewModel(defSearchKeyword: String, val defSourceKey: String?) : BaseViewModel() {

    data class SimpleSearchItem(
        val searchBusiness: SearchBusiness,
        val flow: Flow<PagingData<CartoonCover>>,
    )

    private val sourceCase: SourceCase by inject()

    val keyword = mutableStateOf(defSearchKeyword)

    /**
     * Null until the first search, which tells "not searched yet" apart from an empty list of
     * sources.
     */
    private val _searchItemList = MutableStateFlow<List<SimpleSearchItem>?>(null)
    val searchItemList: StateFlow<List<SimpleSearchItem>?> = _searchItemList

    /**
     * The page count follows the list and is 0 before any search.
     */
    val pagerState = PagerState { _searchItemList.value?.size ?: 0 }

    // Counts the requests to take the focus off the search field; the page clears the focus on each.
    val freeFocus = MutableStateFlow(0)

    init {
        // A blank keyword given at creation starts no search.
        if (defSearchKeyword.isNotBlank()) search()
    }

    fun search() {
        val keyword = keyword.value.trim()
        // Leading and trailing spaces are dropped, and a blank keyword leaves the old results in
        // place.
        if (keyword.isEmpty()) return
        // cachedIn keeps each stream's loaded pages in viewModelScope, so collectors share them.
        _searchItemList.value = sourceCase.searchBusinessList().map { business ->
            SimpleSearchItem(
                business,
                Pager(PagingConfig(pageSize = 20, prefetchDistance = 2)) { SearchPagingSource(business, keyword) }
                    .flow.cachedIn(viewModelScope),
            )
        }
    }

    fun tryFreeFocus() {
        freeFocus.update { it + 1 }
    }
}

class SearchPagingSource(private val business: SearchBusiness, private val keyword: String) : PagingSource<String, CartoonCover>() {

    /**
     * Null makes a refresh start again from the first key.
     */
    override fun getRefreshKey(state: PagingState<String, CartoonCover>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CartoonCover> {
        val key = params.key ?: business.component.firstKey()
        return try {
            // The pair's first value is the next key and its second the items. A null next key
            // ends paging, and no earlier pages are ever loaded.
            when (val result = business.component.search(keyword, key)) {
                is DataState.Ok -> LoadResult.Page(result.data.second, null, result.data.first)
                is DataState.Error -> LoadResult.Error(result.throwable ?: Exception(result.errorMsg))
                else -> LoadResult.Page(emptyList(), null, null)
            }
        } catch (e: Exception) {
            // Exceptions thrown by the source become an error result instead of escaping the
            // pager.
            LoadResult.Error(e)
        }
    }
}
