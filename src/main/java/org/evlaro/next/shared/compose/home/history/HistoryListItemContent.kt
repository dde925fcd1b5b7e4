/*
 * Renders one history row. It looks up the item by index and works out whether that item is
 * selected and whether any selection exists. It then gives HistoryItem remembered click and
 * long-press handlers, so a tap either opens the item or changes the selection.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback

import org.evlaro.next.shared.data.cartoon.CartoonInfo

/**
 * 历史记录列表项内容。
 */
@Composable
internal fun LazyItemScope.HistoryListItemContent(
    items: List<CartoonInfo>,
    index: Int,
    state: HistoryVM.HistoryState,
    onItemClick: (CartoonInfo) -> Unit,
    vm: HistoryVM,
    haptic: HapticFeedback,
    onItemDelete: (CartoonInfo) -> Unit,
) {
    // The index must lie within items; an out-of-range index makes List.get throw.
    val info = items[index]

    val selected = state.selection.contains(info)
    val selectionEmpty = state.selection.isEmpty()
    // The handlers are rebuilt only when their inputs change, so HistoryItem keeps getting the
    // same callback instances across recompositions.
    val onClick = remember(state, onItemClick, vm) {
        HistoryItemClickHandler(
            state = state,
            onItemClick = onItemClick,
            vm = vm,
        )
    }
    val onLongClick = remember(haptic, vm) {
        HistoryLongPressHandler(
            haptic = haptic,
            vm = vm,
        )
    }
    HistoryItem(
        info = info,
        selected = selected,
        hasSelection = !selectionEmpty,
        onClick = onClick,
        onLongClick = onLongClick,
        onDelete = onItemDelete,
    )
}
