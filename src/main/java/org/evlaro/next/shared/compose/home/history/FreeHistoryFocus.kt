package org.evlaro.next.shared.compose.home.history

import androidx.compose.ui.focus.FocusRequester

/**
 * 释放历史焦点。
 *
 * 只释放焦点,不改变其他状态。
 *
 * @param focusRequester 用于释放焦点的 FocusRequester
 */
internal suspend fun freeHistoryFocus(focusRequester: FocusRequester) {
    // Any failure from freeFocus is swallowed, so callers never see an exception from releasing
    // focus.
    try {
        focusRequester.freeFocus()
    } catch (e: Throwable) {
        // Ignore
    }
}
