/*
 * Holds one tag's name and counts, decoded from JSON by kotlinx.serialization.
 */
package org.evlaro.next.shared.data.bangumi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode; totalCont reads key total_cont.
 */
@Serializable
data class BgmTags(
    val name: String? = null,
    val count: Int? = null,
    @SerialName("total_cont")
    val totalCont: Int? = null,
)
