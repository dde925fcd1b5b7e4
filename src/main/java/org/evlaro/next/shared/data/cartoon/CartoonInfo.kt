/*
 * Room entity for a stored cartoon, keyed by the source's id together with the source key, so the
 * same id may exist under different sources. One row carries display data, the watch position and
 * history time, star and pin times and the source's extra data.
 */
package org.evlaro.next.shared.data.cartoon

import androidx.room.Entity

/**
 * A cartoon the app keeps: watched ones have a lastHistoryTime, starred ones a starTime.
 */
@Entity(primaryKeys = ["fromId", "fromSourceKey"])
data class CartoonInfo(
    val fromId: String,
    val fromSourceKey: String,
    val name: String = "",
    val coverUrl: String = "",
    val detailedUrl: String = "",
    val intro: String = "",
    val isShowLine: Boolean = false,
    val sourceName: String = "",
    val reversal: Boolean = false,
    val sortByKey: String = "",
    val playLineString: String = "",
    val lastUpdateTime: Long = 0L,
    // The ids of the cartoon's tags, separated by commas.
    val tagsIdListString: String = "",
    val starTime: Long = 0L,
    val pinTime: Long = 0L,
    val lastPlaySourceId: String = "",
    val lastPlaySourceKey: String = "",
    val lastHistoryTime: Long = 0L,
    val lastHistoryPlayLineListJson: String = "",
    val lastLineId: String = "",
    val lastLineIndex: Int = 0,
    val lastEpisodeId: String = "",
    val lastEpisodeIndex: Int = 0,
    val lastEpisodeOrder: Int = 0,
    val lastEpisodeNum: Int = 0,
    val lastEpisodeLabel: String = "",
    val lastProcessTime: Long = 0L,
    val fromSourceExt: String = "",
    val playSourceExt: String = "",
    val createTime: Long = 0L,
) {
    /**
     * Derived on each read; blank parts are dropped, so "a,,b" gives two tags and an empty string
     * gives none.
     */
    val tags: List<CartoonTag>
        get() = tagsIdListString.split(",").filter { it.isNotBlank() }.map { CartoonTag(it) }

    /**
     * Carries the source's extra data into the index.
     */
    fun toIndex(): CartoonIndex = CartoonIndex(fromId, fromSourceKey).also { it.ext = fromSourceExt }
}
