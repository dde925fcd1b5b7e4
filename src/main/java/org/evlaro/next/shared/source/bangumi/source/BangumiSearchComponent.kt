/*
 * Pages through search results from the injected BangumiApi, using page numbers as string keys.
 * firstKey supplies "1". search parses the key, fetches that page and converts each item to a
 * CartoonCover. It returns the covers with the next page's key. Error, Loading and None states
 * pass through unchanged.
 */
package org.evlaro.next.shared.source.bangumi.source

import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.bangumi.toCartoonCover
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.source.api.component.BaseComponent
import org.evlaro.next.shared.source.api.component.search.SearchComponent
import org.evlaro.next.shared.source.bangumi.business.BangumiApi
import org.koin.core.component.inject

class BangumiSearchComponent : BaseComponent(), SearchComponent {

    private val api by inject<BangumiApi>()

    override fun firstKey(): String {
        return "1"
    }

    override suspend fun search(keyword: String, key: String): DataState<Pair<String?, List<CartoonCover>>> {
        // A key that is not a number, such as "abc", throws instead of returning an error state.
        val nowPage = key.toIntOrNull() ?: throw IllegalArgumentException("key is not a number")
        val searchResult = api.search(keyword, nowPage).await().toDataState().map { list ->
            list.map { item ->
                item.toCartoonCover()
            }
        }
        // Example: key "3" with three results gives next key "4" and those covers; an empty result
        // gives a null key.
        return when (searchResult) {
            // An empty page means there is no next key
            is DataState.Ok -> DataState.ok(searchResult.data.let { list ->
                if (list.isEmpty()) {
                    // filterNotNull drops any null entries so the returned list holds only
                    // non-null covers.
                    null to list.filterNotNull()
                } else {
                    (nowPage+1).toString() to list.filterNotNull()
                }
            })
            is DataState.Error -> DataState.error(searchResult.errorMsg, searchResult.throwable)
            is DataState.Loading -> DataState.loading()
            is DataState.None -> DataState.none()
        }
    }

}
