/*
 * Shows the media finder's radar panel. It takes one snapshot of the view model's UI state, sends
 * the current keyword to radarV1VM each time it changes, and lays out a lazy column. The column
 * holds a header with search progress and a refresh button, then RadarItem2 and RadarItem3, then
 * one row per filtered result.
 */
package org.evlaro.next.shared.compose.media_finder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun Radar(
    vm: MediaFinderVM,
    modifier: Modifier = Modifier,
    onPanelHide: () -> Unit,
) {
    val uiStateFlow = vm.ui
    // Every section below reads from this one snapshot, so all of them agree within a single
    // composition.
    val uiState = uiStateFlow.value

    val radarUIState = uiState.radarUIState

    val keyword = uiState.keyword
    // Restart the radar search whenever the keyword changes
    LaunchedEffect(keyword) {
        vm.radarV1VM.changeKeyword(uiState.keyword)
    }

    LazyColumn(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        item {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The progress count is resultTabCount over the size of radarSourceTabList, so 3
                // done out of 10 sources shows "3/10".
                Text(
                    "已搜索 ${uiState.radarUIState.resultTabCount}/${uiState.radarUIState.radarSourceTabList.size} 个番源",
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium,
                )

                // The weighted spacer takes the leftover row width, which pushes the refresh
                // button to the far end.
                Spacer(modifier = Modifier.weight(1f))

                IconButton(
                    onClick = {
                        vm.radarV1VM.refreshAll()
                    }
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
        }

        item {
            RadarItem2(radarUIState, vm)
        }

        item {
            RadarItem3(radarUIState)
        }

        // One row per filtered result, each given its index.
        items(radarUIState.filteredResult.size) {
            // Each row gets the whole radar state and its index, plus onPanelHide so that a row
            // can close the panel.
            RadarResultItem(radarUIState, uiState, vm, onPanelHide, it)
        }
    }
}
