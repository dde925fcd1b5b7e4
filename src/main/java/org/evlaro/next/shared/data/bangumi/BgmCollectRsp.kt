/*
 * Serializable page of BgmCollect entries, where fields missing from the input decode as an empty
 * list or nulls.
 */
package org.evlaro.next.shared.data.bangumi

import kotlinx.serialization.Serializable

@Serializable
data class BgmCollectRsp (
    val data: List<BgmCollect> = listOf(),
    val total: Long? = null,
    val limit: Long? = null,
    val offset: Long? = null
)
