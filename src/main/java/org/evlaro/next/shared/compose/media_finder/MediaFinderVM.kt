/*
 * Holds the finder panel's state and runs the radar search behind it. MediaFinderVM keeps Compose
 * state for panel visibility, popup and keyword, and copies RadarV1VM's state flow into it from a
 * coroutine in the given scope. RadarV1VM searches every source that has a play component at the
 * same time, with one child coroutine per source under a single job. Each result is written into
 * its tab by key as it arrives, and RadarUIState derives the visible results from those tabs and
 * the selected source.
 */
package org.evlaro.next.shared.compose.media_finder

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import dev.icerock.moko.resources.StringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.source.SourceCase
import org.evlaro.next.shared.source.api.component.play.PlayComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The finder panel of the media page: the keyword, its edit dialog, and the radar's results; [onPick] gets the
 * cartoon a result names.
 */
class MediaFinderVM(
    scope: CoroutineScope,
    keyword: String,
    private val keywordList: List<String>,
    private val onPick: (CartoonCover) -> Unit,
) {

    /**
     * The only popup is the keyword editor, which carries the keyword to start from and the
     * suggestions.
     */
    sealed class Popup {
        data class KeywordEdit(val currentKeyword: String, val keywordList: List<String>) : Popup()
    }

    data class UI(
        val panelShow: Boolean = false,
        val popup: Popup? = null,
        val keyword: String = "",
        val radarUIState: RadarUIState = RadarUIState(),
    )

    /**
     * This is Compose state rather than a flow, so composables that read ui recompose on each
     * copy.
     */
    private val mutableUi = mutableStateOf(UI(keyword = keyword))
    val ui: State<UI> = mutableUi

    // One page: the radar.
    val pagerState = PagerState { 1 }

    val radarV1VM = RadarV1VM(scope)

    init {
        scope.launch {
            // Every radar emission replaces radarUIState and leaves the other fields as they are.
            radarV1VM.radarUIState.collect { radar -> mutableUi.value = mutableUi.value.copy(radarUIState = radar) }
        }
    }

    fun showPanel() {
        mutableUi.value = mutableUi.value.copy(panelShow = true)
    }

    fun hidePanel() {
        mutableUi.value = mutableUi.value.copy(panelShow = false)
    }

    fun showKeywordEdit() {
        val keyword = mutableUi.value.keyword
        // The current keyword joins the suggestions once. For example, list [A, B] with keyword C
        // gives [A, B, C], while with keyword A it stays [A, B].
        mutableUi.value = mutableUi.value.copy(popup = Popup.KeywordEdit(keyword, (keywordList + keyword).distinct()))
    }

    fun dismissPopup() {
        mutableUi.value = mutableUi.value.copy(popup = null)
    }

    fun changeKeyword(keyword: String) {
        // Changes only the shown keyword; the radar's own keyword is set through radarV1VM.
        mutableUi.value = mutableUi.value.copy(keyword = keyword)
    }

    fun pick(cover: CartoonCover) = onPick(cover)
}

/**
 * A source the radar searches, with its first page of results.
 */
data class RadarSourceTab(val key: String, val label: StringResource, val result: DataState<List<CartoonCover>>)

/**
 * Pairs a cover with its tab, so a result row can name the source it came from.
 */
data class RadarResult(val tab: RadarSourceTab, val cover: CartoonCover)

/**
 * The radar's sources; the results of the one [selectedKey] names, or of all when it is null.
 */
data class RadarUIState(
    val radarSourceTabList: List<RadarSourceTab> = emptyList(),
    val selectedKey: String? = null,
) {
    // The sources whose search has ended, with results or an error.
    val resultTabCount: Int get() = radarSourceTabList.count { it.result is DataState.Ok || it.result is DataState.Error }

    /**
     * Results keep the tab order and each tab's own order, and tabs still loading or failed add
     * none.
     */
    val filteredResult: List<RadarResult>
        get() = radarSourceTabList.filter { selectedKey == null || it.key == selectedKey }.flatMap { tab ->
            (tab.result as? DataState.Ok)?.data.orEmpty().map { RadarResult(tab, it) }
        }
}

/**
 * Searches the keyword on every source that can both search and play.
 */
class RadarV1VM(private val scope: CoroutineScope) : KoinComponent {

    private val sourceCase: SourceCase by inject()

    private val state = MutableStateFlow(RadarUIState())
    val radarUIState: StateFlow<RadarUIState> = state.asStateFlow()

    private var keyword: String? = null
    private var job: Job? = null

    fun changeKeyword(keyword: String) {
        // The same keyword again does not restart the search.
        if (keyword == this.keyword) return
        this.keyword = keyword
        refreshAll()
    }

    fun refreshAll() {
        // Nothing runs until a keyword has been set.
        val keyword = keyword ?: return
        val list = sourceCase.searchBusinessList().filter { it.source.component<PlayComponent>() != null }
        // The per-source searches are children of this job, so cancelling it cancels them all.
        job?.cancel()
        // This also resets the selected source to all and marks every tab as loading.
        state.value = RadarUIState(list.map { RadarSourceTab(it.source.manifest.key, it.source.manifest.label, DataState.loading()) })
        job = scope.launch {
            list.forEach { business ->
                launch {
                    // Only the first page's list is kept, and its paging key is dropped.
                    val result = business.component.search(keyword, business.component.firstKey()).map { it.second }
                    val key = business.source.manifest.key
                    // Only the tab with this key is replaced, so searches that finish in any order
                    // fill their own tabs.
                    state.update { radar ->
                        radar.copy(radarSourceTabList = radar.radarSourceTabList.map { if (it.key == key) it.copy(result = result) else it })
                    }
                }
            }
        }
    }

    fun selectSource(key: String?) {
        state.update { it.copy(selectedKey = key) }
    }
}
