/*
 * Routes a tap on a history entry: with an empty selection the item goes to the click callback,
 * otherwise it goes to the view model's selection change.
 */
package org.evlaro.next.shared.compose.home.history

import org.evlaro.next.shared.data.cartoon.CartoonInfo

/**
 * 历史列表项点击处理器。
 */
internal class HistoryItemClickHandler(
    private val state: HistoryVM.HistoryState,
    private val onItemClick: (CartoonInfo) -> Unit,
    private val vm: HistoryVM,
) : (CartoonInfo) -> Unit {
    override fun invoke(info: CartoonInfo) {
        if (state.selection.isEmpty()) {
            onItemClick(info)
        } else {
            vm.onSelectionChange(info)
        }
    }
}
