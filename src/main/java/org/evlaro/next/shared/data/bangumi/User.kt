package org.evlaro.next.shared.data.bangumi

import kotlinx.serialization.Serializable

/**
 * The logged-in Bangumi user.
 */
@Serializable
data class User(
    val id: Long,
    val username: String = "",
    val nickname: String = "",
    val avatar: BgmImages? = null,
    val sign: String = "",
)
