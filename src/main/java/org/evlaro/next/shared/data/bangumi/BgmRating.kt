/*
 * Serializable rating record whose fields all have defaults, so absent keys still decode.
 */
package org.evlaro.next.shared.data.bangumi

import kotlinx.serialization.Serializable

@Serializable
data class BgmRating(
    val rank: Int? = null,
    val total: Int? = null,
    val count: BgmCount? = BgmCount(),
    val score: Double? = null
)
