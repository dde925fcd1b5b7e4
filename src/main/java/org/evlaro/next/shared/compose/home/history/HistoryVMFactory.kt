package org.evlaro.next.shared.compose.home.history

/**
 * HistoryVM 工厂函数。
 *
 * @return HistoryVM 实例
 *
 * @see HistoryVM
 */
fun HistoryVMFactory(): HistoryVM {
    // Each call builds a new HistoryVM instance.
    return HistoryVM()
}
