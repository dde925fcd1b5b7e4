/*
 * Turns an item-based key function into an index-based one by fetching the item from the captured
 * list.
 */
package org.evlaro.next.shared.compose.home.history

import org.evlaro.next.shared.data.cartoon.CartoonInfo

/**
 * 历史列表项的 key 函数。
 *
 * 根据索引返回对应项的 key。
 */
internal class HistoryListItemKey(
    private val key: (CartoonInfo) -> Any?,
    private val items: List<CartoonInfo>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
