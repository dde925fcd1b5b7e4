/*
 * Checks RadarUIState's count of finished tabs and its filtering by source, from four tabs in
 * fixed data states, with no UI or Android runtime.
 */
package org.evlaro.next.shared.compose

import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.compose.media_finder.RadarSourceTab
import org.evlaro.next.shared.compose.media_finder.RadarUIState
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.resources.Res
import org.junit.Assert.assertEquals
import org.junit.Test

class RadarUIStateTest {

    /**
     * Names are "source id", so the filtered lists below read as which tab each result came from.
     */
    private fun cover(source: String, id: String) = CartoonCover(id, source, "", "$source $id")

    @Test
    fun countsEndedSourcesAndFiltersBySource() {
        val state = RadarUIState(listOf(
            RadarSourceTab("a", Res.strings.source, DataState.ok(listOf(cover("a", "1"), cover("a", "2")))),
            RadarSourceTab("b", Res.strings.source, DataState.error("down")),
            RadarSourceTab("c", Res.strings.source, DataState.loading()),
            RadarSourceTab("d", Res.strings.source, DataState.ok(listOf(cover("d", "3")))),
        ))
        // Ended with results or an error; still loading is not counted.
        assertEquals(3, state.resultTabCount)
        // With no selected key, all Ok results are merged in tab order; the error and loading tabs
        // add nothing.
        assertEquals(listOf("a 1", "a 2", "d 3"), state.filteredResult.map { it.cover.name })
        assertEquals(listOf("d 3"), state.copy(selectedKey = "d").filteredResult.map { it.cover.name })
        // Selecting a tab in error gives an empty list, not a failure.
        assertEquals(emptyList<String>(), state.copy(selectedKey = "b").filteredResult.map { it.cover.name })
    }
}
