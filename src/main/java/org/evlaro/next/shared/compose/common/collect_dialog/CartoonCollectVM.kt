/*
 * Holds the collection state behind a cartoon's collect dialog, plus the composables that label
 * and mark each Bangumi type. Local tags come from two controller flows combined into one
 * LocalState. The Bangumi type is fetched once at start, and only for covers from the Bangumi
 * source. A type change marks the asked-for type as updating and calls the server, then either
 * adopts that type or keeps the old one. Tag toggles write through the controller and reach the
 * state only when its flows emit again.
 */
package org.evlaro.next.shared.compose.common.collect_dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.cartoon.collection.CartoonBangumiCollectionController
import org.evlaro.next.shared.cartoon.collection.CartoonCollectionController
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.data.cartoon.CartoonTag
import org.evlaro.next.shared.foundation.view_model.StateViewModel
import org.evlaro.next.shared.source.bangumi.BangumiSource
import org.koin.core.component.inject

/**
 * The collections of a cartoon: its Bangumi collection type, for a Bangumi subject while someone is logged in,
 * and its local tags.
 */
class CartoonCollectVM(private val cartoonCover: CartoonCover) : StateViewModel<CartoonCollectVM.State>(State()) {

    /**
     * [selection] is the type the server holds, [updatingSelection] the one asked for and not answered yet.
     */
    data class BangumiState(
        val typeList: List<Int> = BANGUMI_TYPES.keys.toList(),
        val selection: Int? = null,
        val updatingSelection: Int? = null,
    )

    data class LocalState(
        val tagList: List<CartoonTag> = emptyList(),
        val selection: Set<CartoonTag> = emptySet(),
    )

    data class State(
        val bangumiState: BangumiState? = null,
        val localState: LocalState = LocalState(),
    )

    private val collectionController: CartoonCollectionController by inject()
    private val bangumiCollectionController: CartoonBangumiCollectionController by inject()

    /**
     * Replaces the whole LocalState whenever either flow emits, once both have emitted at least
     * once.
     */
    init {
        viewModelScope.launch {
            combine(collectionController.flowTagList(), collectionController.flowTags(cartoonCover)) { tags, selection ->
                LocalState(tags, selection)
            }.collect { update { copy(localState = it) } }
        }
        /**
         * Any other source, or a fetch that is not Ok, leaves bangumiState null, so the Bangumi
         * section stays absent and onBangumiTypeChange returns at once.
         */
        if (cartoonCover.source == BangumiSource.KEY) {
            viewModelScope.launch {
                val result = bangumiCollectionController.collectionType(cartoonCover.id)
                if (result is DataState.Ok) update { copy(bangumiState = BangumiState(selection = result.data)) }
            }
        }
    }

    fun onBangumiTypeChange(type: Int) {
        val sta = state.value.bangumiState ?: return
        // One request at a time: with 3 pending, a tap on 5 is dropped, not queued.
        if (sta.updatingSelection != null) return
        update { copy(bangumiState = sta.copy(updatingSelection = type)) }
        viewModelScope.launch {
            val result = bangumiCollectionController.changeType(cartoonCover.id, type)
            // Builds on the current state, not the snapshot sta. On failure selection keeps its
            // old value, so 1 stays 1 after asking for 3, and the pending mark is cleared either
            // way.
            update {
                copy(bangumiState = bangumiState?.copy(
                    selection = if (result is DataState.Ok) type else bangumiState.selection,
                    updatingSelection = null,
                ))
            }
        }
    }

    fun onLocalTagChange(tag: CartoonTag) {
        viewModelScope.launch { collectionController.toggleTag(cartoonCover, tag) }
    }
}

// Bangumi's collection types and their labels.
private val BANGUMI_TYPES = linkedMapOf(1 to "想看", 3 to "在看", 2 to "看过", 4 to "搁置", 5 to "抛弃")

@Composable
fun bangumiTypeLabel(type: Int) {
    Text(BANGUMI_TYPES[type].orEmpty())
}

/**
 * A spinner on the type being asked for, a tick on the type the server holds.
 */
@Composable
fun bangumiTypeIcon(sta: CartoonCollectVM.BangumiState, type: Int) {
    when {
        // While a request is pending no tick shows, not even on the type the server holds.
        sta.updatingSelection == type -> CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        sta.updatingSelection == null && sta.selection == type -> Icon(Icons.Filled.Check, null, Modifier.size(16.dp))
    }
}
