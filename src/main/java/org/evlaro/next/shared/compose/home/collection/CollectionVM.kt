/*
 * Collects the local collection into state, then derives the tag tabs and the filtered, sorted
 * list each time they are read.
 */
package org.evlaro.next.shared.compose.home.collection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.evlaro.next.shared.data.CartoonInfoCase
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.cartoon.CartoonTag
import org.evlaro.next.shared.foundation.view_model.StateViewModel
import org.koin.core.component.inject

/**
 * The starred cartoons, grouped by tag; cartoons without a tag are under the default tag too.
 */
class CollectionVM : StateViewModel<CollectionVM.State>(State()) {

    data class State(
        val isLoading: Boolean = true,
        val collection: List<CartoonInfo> = emptyList(),
        val currentTag: CartoonTag = CartoonTag.DEFAULT,
    ) {
        /**
         * Default first, then tags in order of first appearance without repeats: cartoons tagged
         * [x] and [y, x] give [DEFAULT, x, y].
         */
        val tagList: List<CartoonTag>
            get() = (listOf(CartoonTag.DEFAULT) + collection.flatMap { it.tags }).distinct()

        /**
         * A cartoon with no tags counts for the default tab, as does one tagged with the default
         * tag.
         */
        val showList: List<CartoonInfo>
            get() = collection
                .filter { currentTag in it.tags || (currentTag == CartoonTag.DEFAULT && it.tags.isEmpty()) }
                .sortedByDescending { it.starTime }
    }

    private val cartoonInfoCase: CartoonInfoCase by inject()

    init {
        // isLoading turns false on the first emission, even an empty one.
        viewModelScope.launch {
            cartoonInfoCase.flowCollectionLocal().collect { list ->
                update { copy(isLoading = false, collection = list) }
            }
        }
    }

    fun onTagChange(tag: CartoonTag) {
        update { copy(currentTag = tag) }
    }
}
