package org.evlaro.next.shared.source.api.component.search

import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.cartoon.CartoonCover

interface SearchComponent {

    /**
     * The key of the first page, to pass to search as key.
     */
    fun firstKey(): String

    /**
     * One page of results for [key], with the key of the next page (null after the last one).
     */
    suspend fun search(keyword: String, key: String): DataState<Pair<String?, List<CartoonCover>>>
}
