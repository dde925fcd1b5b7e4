/*
 * Compose overlays for the player. A right-hand side panel is used both for playback speed and for
 * episode choice. A small action shows an icon over a label. Both panels draw nothing when hidden
 * and call onDismiss after a choice, so the caller's visibility flag decides whether they show.
 */
package org.evlaro.next.shared.compose.media.bangumi

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The speed choices. The current speed is matched by exact Float equality, so a speed not listed
 * here highlights no item.
 */
private val speedList = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

/**
 * A side panel over the player; a tap beside it dismisses it.
 */
@Composable
private fun BoxScope.SidePanel(isVisible: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    if (!isVisible) return
    // The full-size outer box catches taps outside the panel and dismisses it.
    Box(Modifier.matchParentSize().clickable(onClick = onDismiss)) {
        // The empty clickable on the panel itself takes the taps, so they do not reach the outer
        // dismiss handler.
        Box(
            Modifier.align(Alignment.CenterEnd).fillMaxHeight().width(180.dp)
                .background(Color.Black.copy(alpha = 0.8f)).clickable {}
        ) { content() }
    }
}

@Composable
private fun PanelItem(text: String, selected: Boolean, onClick: () -> Unit) {
    // Selected items use the theme's primary color, others white against the dark panel.
    Text(
        text,
        color = if (selected) MaterialTheme.colorScheme.primary else Color.White,
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 4.dp)
    )
}

@Composable
fun BoxScope.SpeedSelectionPanel(
    isVisible: Boolean,
    curSpeed: Float,
    onSpeedSelected: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    SidePanel(isVisible, onDismiss) {
        Column(Modifier.align(Alignment.Center).verticalScroll(rememberScrollState()), Arrangement.Center, Alignment.CenterHorizontally) {
            // Each label is the Float's string followed by X; for example 1.25f gives "1.25X" and
            // 1f gives "1.0X".
            speedList.forEach { speed ->
                PanelItem("${speed}X", speed == curSpeed) {
                    // The speed is applied first, then the panel closes.
                    onSpeedSelected(speed)
                    onDismiss()
                }
            }
        }
    }
}

/**
 * The episodes of the line being played.
 */
@Composable
fun BoxScope.EpisodeSelectionPanel(
    isVisible: Boolean,
    mediaViewModel: AndroidBangumiMediaVM,
    onDismiss: () -> Unit,
) {
    val playLineIndexVM = mediaViewModel.commonVM.playLineIndexVM
    val state by playLineIndexVM.state.collectAsState()
    SidePanel(isVisible, onDismiss) {
        LazyColumn {
            // With no current line, such as while the lines load, the list is empty.
            itemsIndexed(state.curLine?.episodes.orEmpty()) { index, episode ->
                PanelItem(episode.title, index == state.episodeIndex) {
                    // Keeps the current line and plays the tapped episode, which also asks for its
                    // play info again.
                    playLineIndexVM.onEpisodeClick(state.lineIndex, index)
                    onDismiss()
                }
            }
        }
    }
}

/**
 * One action under the player: its icon over its label.
 */
@Composable
fun Action(icon: @Composable () -> Unit, label: @Composable () -> Unit, onAction: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onAction).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        icon()
        label()
    }
}
