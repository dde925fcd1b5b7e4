/*
 * Handles a long press on a history item by first giving long-press haptic feedback, then passing
 * the item to the view model's long-press selection handling.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import org.evlaro.next.shared.data.cartoon.CartoonInfo

/**
 * 历史列表项长按处理器。
 */
internal class HistoryLongPressHandler(
    private val haptic: HapticFeedback,
    private val vm: HistoryVM,
) : (CartoonInfo) -> Unit {
    override fun invoke(info: CartoonInfo) {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        vm.onSelectionLongPress(info)
    }
}
