package org.evlaro.next.shared.compose.media

import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.data.cartoon.CartoonIndex

/**
 * What the media page opens: the cartoon, its cover when the caller has one, the episode id to start at, and
 * the keyword to look for play sources with.
 */
data class MediaParam(
    val cartoonIndex: CartoonIndex,
    val cartoonCover: CartoonCover? = null,
    val suggestEpisode: String? = null,
    val radarKeywordSuggest: String? = null,
)
