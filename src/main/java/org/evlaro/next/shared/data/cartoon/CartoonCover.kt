package org.evlaro.next.shared.data.cartoon

import kotlinx.serialization.Serializable

/**
 * A cartoon as a source lists it: enough to show its card and to open it.
 */
@Serializable
data class CartoonCover(
    val id: String,
    val source: String,
    val url: String,
    val name: String,
    val coverUrl: String? = null,
    val intro: String? = null,
) {
    /**
     * Keeps only id and source. The url, name and the rest are dropped.
     */
    fun toCartoonIndex(): CartoonIndex = CartoonIndex(id, source)

    /**
     * Joins source and id with a slash. For example, source "a" and id "12" give "a/12".
     */
    fun toIdentify(): String = "$source/$id"

    /**
     * The cartoon as the database first stores it.
     */
    fun toCartoonInfo(): CartoonInfo = CartoonInfo(
        fromId = id,
        fromSourceKey = source,
        name = name,
        coverUrl = coverUrl.orEmpty(),
        detailedUrl = url,
        intro = intro.orEmpty(),
        createTime = System.currentTimeMillis(),
    )
}
