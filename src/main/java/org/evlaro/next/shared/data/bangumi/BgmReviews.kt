package org.evlaro.next.shared.data.bangumi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A review of a subject, as its list shows it.
 */
@Serializable
data class BgmReviews(
    val id: Long,
    val title: String? = null,
    val author: String? = null,
    val cover: String? = null,
    val date: String? = null,
    @SerialName("star_count")
    val starCount: Int? = null,
    @SerialName("content_short")
    val contentShort: String? = null,
)
