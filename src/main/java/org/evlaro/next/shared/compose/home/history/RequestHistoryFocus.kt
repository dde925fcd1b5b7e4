package org.evlaro.next.shared.compose.home.history

import androidx.compose.ui.focus.FocusRequester

/**
 * 请求历史焦点。
 *
 * 只请求焦点,不改变其他状态。
 *
 * @param focusRequester 用于请求焦点的 FocusRequester
 */
internal suspend fun requestHistoryFocus(
    focusRequester: FocusRequester
) {
    // 请求焦点
    focusRequester.requestFocus()
}
