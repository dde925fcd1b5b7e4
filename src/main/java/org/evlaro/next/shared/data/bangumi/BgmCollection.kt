/*
 * Serializable holder for counts per collection status, with the JSON key on_hold mapped to
 * onHold.
 */
package org.evlaro.next.shared.data.bangumi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each count defaults to null, so a JSON object missing any of these keys still decodes.
 */
@Serializable
internal data class BgmCollection(
    @SerialName(value = "on_hold")
    val onHold: Int? = null,
    val dropped: Int? = null,
    val wish: Int? = null,
    val collect: Int? = null,
    val doing: Int? = null,

)
