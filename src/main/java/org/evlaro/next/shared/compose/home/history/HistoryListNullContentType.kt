package org.evlaro.next.shared.compose.home.history

/**
 * 稳定的 contentType 回调。
 *
 * 列表项默认的 contentType,始终返回 null。
 */
internal object HistoryListNullContentType : (Any?) -> Any? {
    /**
     * Returns null for every item, so all items share one default content type.
     */
    override fun invoke(item: Any?): Any? = null
}
