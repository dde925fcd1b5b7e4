package org.evlaro.next.shared.data.bangumi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's collection of a subject; [type] is 1 wish, 2 collect, 3 doing, 4 on hold, 5 dropped.
 */
@Serializable
data class BgmCollect(
    @SerialName("subject_id")
    val subjectId: Long,
    val type: Int,
    @SerialName("updated_at")
    val updatedAt: String? = null,
)
