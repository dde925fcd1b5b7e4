/*
 * Adapts an item-based content type function to an index-based lookup by reading the item from the
 * captured list.
 */
package org.evlaro.next.shared.compose.home.history

import org.evlaro.next.shared.data.cartoon.CartoonInfo

/**
 * 历史列表项的内容类型函数。
 *
 * 用于 LazyColumn 的内容复用。
 */
internal class HistoryListItemContentType(
    private val contentType: (CartoonInfo) -> Any?,
    private val items: List<CartoonInfo>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
