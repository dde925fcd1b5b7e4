package org.evlaro.next.shared.compose.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.data.cartoon.Episode
import org.evlaro.next.shared.data.cartoon.PlayInfo
import org.evlaro.next.shared.data.cartoon.PlayerLine
import org.evlaro.next.shared.source.SourceCase
import org.evlaro.next.shared.source.api.component.play.PlayComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The play lines of the play source, the line and episode being played, and that episode's play info.
 * [onPlay] is told of every episode that starts.
 */
class PlayLineIndexVM(
    private val scope: CoroutineScope,
    private val onPlay: suspend (playSource: CartoonIndex, line: PlayerLine, episode: Episode, lineIndex: Int, episodeIndex: Int) -> Unit,
) : KoinComponent {

    /**
     * The indices start at 0. curLine and curEpisode are null until lines load, or when an index
     * is out of range.
     */
    data class State(
        val playSource: CartoonIndex? = null,
        val playLines: DataState<List<PlayerLine>> = DataState.none(),
        val lineIndex: Int = 0,
        val episodeIndex: Int = 0,
        val playInfo: DataState<PlayInfo> = DataState.none(),
    ) {
        val curLine: PlayerLine? get() = (playLines as? DataState.Ok)?.data?.getOrNull(lineIndex)
        val curEpisode: Episode? get() = curLine?.episodes?.getOrNull(episodeIndex)
    }

    private val sourceCase: SourceCase by inject()

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    private var job: Job? = null

    private fun component(playSource: CartoonIndex): PlayComponent? = sourceCase.get(playSource.source)?.component<PlayComponent>()

    /**
     * Loads the play lines of [playSource] and plays the episode [episodeId] of the line [lineId], or the first
     * episode of the first line when either is not there. A source that cannot play has no lines.
     */
    fun loadPlayLines(playSource: CartoonIndex, lineId: String? = null, episodeId: String? = null) {
        // Cancels any earlier load or play-info fetch, so a late result cannot overwrite the new
        // source.
        job?.cancel()
        // Resets the whole state: indices go back to 0 and play info to none.
        mutableState.value = State(playSource, DataState.loading())
        job = scope.launch {
            // A source without a PlayComponent gets an empty list, which the page shows as having
            // no play line.
            val lines = component(playSource)?.getPlayLines(playSource) ?: DataState.ok(emptyList())
            mutableState.update { it.copy(playLines = lines) }
            // On an error the lines stay in the error state and no episode starts.
            val list = (lines as? DataState.Ok)?.data ?: return@launch
            // A null or unknown id gives -1 from indexOfFirst, which becomes 0, the first line.
            val lineIndex = list.indexOfFirst { it.id == lineId }.coerceAtLeast(0)
            // A line with no episodes still starts at index 0. An empty line list stops here.
            val episodes = list.getOrNull(lineIndex)?.episodes ?: return@launch
            onEpisodeClick(lineIndex, episodes.indexOfFirst { it.id == episodeId }.coerceAtLeast(0))
        }
    }

    fun onEpisodeClick(lineIndex: Int, episodeIndex: Int) {
        mutableState.update { it.copy(lineIndex = lineIndex, episodeIndex = episodeIndex) }
        tryRefreshPlayInfo()
    }

    /**
     * Asks the source again for the play info of the current episode.
     */
    fun tryRefreshPlayInfo() {
        val current = state.value
        val playSource = current.playSource ?: return
        val line = current.curLine ?: return
        val episode = current.curEpisode ?: return
        // This may cancel the loadPlayLines job that called it. That job has nothing left to do
        // after this call.
        job?.cancel()
        mutableState.update { it.copy(playInfo = DataState.loading()) }
        job = scope.launch {
            // onPlay runs before the play info is asked for, so history is recorded even when that
            // request fails.
            onPlay(playSource, line, episode, current.lineIndex, current.episodeIndex)
            // A source that cannot play yields none, and the player stops on that.
            val playInfo = component(playSource)?.getPlayInfo(playSource, line, episode) ?: DataState.none()
            mutableState.update { it.copy(playInfo = playInfo) }
        }
    }
}
