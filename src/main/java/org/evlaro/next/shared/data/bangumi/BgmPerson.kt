/*
 * Holds one person entry for kotlinx serialization.
 */
package org.evlaro.next.shared.data.bangumi

import kotlinx.serialization.Serializable

/**
 * Decoding fails when type, id or eps is missing, since only those fields lack defaults.
 */
@Serializable
data class BgmPerson(
    val images: BgmImages? = BgmImages(),
    val name: String? = null,
    val relation: String? = null,
    val career: List<String> = emptyList(),
    val type: Long,
    val id: Long,
    val eps: String,
)
