/*
 * Holds one cartoon's page state and writes what happens on the page back to its stored row. The
 * stored row and the player's full-screen flag are merged into one state flow. On start, the last
 * play source, line and episode are read back from the row and handed to the line index model.
 * That model's onPlay callback then writes each started episode back as history. When the chosen
 * source has no play component, the finder panel opens, and a picked result reloads the play lines
 * from that source. Every write goes through update, which reads the row again inside a
 * transaction.
 */
package org.evlaro.next.shared.compose.media.bangumi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.evlaro.next.lib.utils.getGlobal
import org.evlaro.next.shared.compose.media.MediaParam
import org.evlaro.next.shared.compose.media.PlayLineIndexVM
import org.evlaro.next.shared.compose.media_finder.MediaFinderVM
import org.evlaro.next.shared.source.api.component.play.PlayComponent
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.cartoon.CartoonTag
import org.evlaro.next.shared.data.cartoon.Episode
import org.evlaro.next.shared.data.cartoon.PlayerLine
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao
import org.evlaro.next.shared.source.SourceCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The media page's cartoon: its stored info, its play lines, the history it records and its star.
 */
class BangumiMediaCommonVM(
    private val param: MediaParam,
    private val scope: CoroutineScope,
    fullScreen: StateFlow<Boolean>,
) : KoinComponent {

    data class State(val cartoon: CartoonInfo? = null, val fullscreen: Boolean = false) {
        /**
         * A null cartoon or a starTime of 0 counts as not starred.
         */
        val isStar: Boolean get() = (cartoon?.starTime ?: 0L) > 0L

        fun isFullscreen(): Boolean = fullscreen
    }

    private val cartoonInfoDao: CartoonInfoDao by inject()
    private val sourceCase: SourceCase by inject()
    private val index = param.cartoonIndex

    /**
     * Eagerly keeps the combination running in scope from construction, so state.value stays
     * current even with no collector.
     */
    val state: StateFlow<State> = combine(cartoonInfoDao.flowById(index.source, index.id), fullScreen) { cartoon, full ->
        State(cartoon, full)
    }.stateIn(scope, SharingStarted.Eagerly, State())

    val playLineIndexVM = PlayLineIndexVM(scope, ::onPlay)

    // Finds a play source for a cartoon whose own source cannot play; the one picked plays here.
    val mediaFinderVM = MediaFinderVM(
        scope,
        param.radarKeywordSuggest ?: param.cartoonCover?.name.orEmpty(),
        listOfNotNull(param.radarKeywordSuggest, param.cartoonCover?.name),
    ) { cover -> playLineIndexVM.loadPlayLines(cover.toCartoonIndex()) }

    init {
        // The play source last played from, else the cartoon's own source.
        scope.launch {
            val info = cartoonInfoDao.findById(index.source, index.id)
            // A stored source key is used only when it is non-empty, paired with the stored source
            // id; otherwise the cartoon's own index is used.
            val playSource = info?.lastPlaySourceKey?.takeIf { it.isNotEmpty() }?.let { CartoonIndex(info.lastPlaySourceId, it) } ?: index
            // A suggested episode from the caller wins over the stored last episode, while the
            // stored line is still used.
            playLineIndexVM.loadPlayLines(playSource, info?.lastLineId, param.suggestEpisode ?: info?.lastEpisodeId)
            // This checks the resolved source, so a stored finder source that can play keeps the
            // panel closed.
            if (sourceCase.get(playSource.source)?.component<PlayComponent>() == null) {
                mediaFinderVM.showPanel()
            }
        }
    }

    /**
     * This runs before each play info request, so history records the episode even if its play
     * info then fails.
     */
    private suspend fun onPlay(playSource: CartoonIndex, line: PlayerLine, episode: Episode, lineIndex: Int, episodeIndex: Int) {
        // The label is null when the source is not known, which leaves sourceName empty.
        val label = sourceCase.get(playSource.source)?.manifest?.label
        update {
            it.copy(
                lastHistoryTime = System.currentTimeMillis(),
                lastPlaySourceKey = playSource.source,
                lastPlaySourceId = playSource.id,
                sourceName = label?.let { res -> getGlobal().getAppContext().getString(res.resourceId) }.orEmpty(),
                lastLineId = line.id,
                lastLineIndex = lineIndex,
                lastEpisodeId = episode.id,
                lastEpisodeIndex = episodeIndex,
                lastEpisodeOrder = episode.order,
                lastEpisodeLabel = episode.title,
            )
        }
    }

    /**
     * Stars the cartoon under the default tag, or takes it out of the collection.
     */
    fun onStar(star: Boolean) {
        scope.launch {
            update {
                // Unstarring keeps the tags. Starring keeps the existing tags or, when they are
                // blank, sets the default tag's label.
                if (!star) it.copy(starTime = 0L)
                else it.copy(starTime = System.currentTimeMillis(), tagsIdListString = it.tagsIdListString.ifBlank { CartoonTag.DEFAULT.label })
            }
        }
    }

    private suspend fun update(block: (CartoonInfo) -> CartoonInfo) = cartoonInfoDao.transaction {
        // The fallback order is the stored row, then one built from the cover, then a bare row
        // named by the radar keyword, so block always gets a CartoonInfo.
        val info = cartoonInfoDao.findById(index.source, index.id) ?: param.cartoonCover?.toCartoonInfo()
            ?: CartoonInfo(index.id, index.source, name = param.radarKeywordSuggest.orEmpty(), createTime = System.currentTimeMillis())
        cartoonInfoDao.modify(block(info))
    }
}
