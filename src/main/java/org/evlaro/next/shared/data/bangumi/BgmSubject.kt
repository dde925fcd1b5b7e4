package org.evlaro.next.shared.data.bangumi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.source.bangumi.BangumiSource

@Serializable
data class BgmImages(
    val large: String? = null,
    val common: String? = null,
    val medium: String? = null,
    val small: String? = null,
    val grid: String? = null,
)

@Serializable
data class BgmSubject(
    val id: Long,
    val name: String = "",
    @SerialName("name_cn")
    val nameCn: String = "",
    val summary: String = "",
    val images: BgmImages? = null,
)

/**
 * The subject as a cover card, named in Chinese where it has such a name; null for a subject without a name.
 */
fun BgmSubject.toCartoonCover(): CartoonCover? {
    /**
     * A blank nameCn falls back to name. For example, nameCn "" and name "Abc" give "Abc".
     */
    val title = nameCn.ifBlank { name }
    if (title.isBlank()) return null
    /**
     * The cover prefers the common image, then the large one. It is null when there are no images
     * or both are null.
     */
    return CartoonCover(
        id = id.toString(),
        source = BangumiSource.KEY,
        url = "https://bgm.tv/subject/$id",
        name = title,
        coverUrl = images?.common ?: images?.large,
        intro = summary,
    )
}
