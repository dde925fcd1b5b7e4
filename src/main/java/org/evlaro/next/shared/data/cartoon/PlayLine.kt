package org.evlaro.next.shared.data.cartoon

import kotlinx.serialization.Serializable

/**
 * One episode of a PlayerLine, with the id and title the source gives it.
 */
@Serializable
data class Episode(val id: String, val title: String, val order: Int)

/**
 * A play line of a source, with its episodes in order.
 */
@Serializable
data class PlayerLine(val id: String, val title: String, val episodes: List<Episode>)

/**
 * Where an episode plays: the media [url], and [sourceLine] "video-hls" or "video-normal".
 */
@Serializable
data class PlayInfo(val url: String, val sourceLine: String)
