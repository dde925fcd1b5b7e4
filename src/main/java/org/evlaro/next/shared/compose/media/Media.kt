/*
 * Builds the playback screen around AndroidBangumiMediaVM: a video surface with touch controls and
 * an overlay, followed by the title, action buttons and the play line and episode picker. Screen
 * state and play line state are collected from the common view model. Fullscreen is read from that
 * state and changed only through the screen mode view model, whether by the back key, the
 * fullscreen button or a rotation. The player and the details are composable lambdas, placed side
 * by side or stacked depending on tablet mode and fullscreen. Two panel flags are created here;
 * the bottom bar sets them and the overlay receives them.
 */
package org.evlaro.next.shared.compose.media

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.SurfaceView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.compose.media.bangumi.AndroidBangumiMediaVM
import org.evlaro.next.shared.compose.media.bangumi.BangumiOverlay
import org.evlaro.next.shared.compose.media.normal.NormalMediaActions
import org.evlaro.next.shared.compose.media_finder.MediaFinderHost
import org.evlaro.next.shared.foundation.elements.ErrorElements
import org.evlaro.next.shared.foundation.elements.LoadingElements
import org.evlaro.next.shared.foundation.snackbar.moeSnackBar
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.foundation.view_model.vm
import org.evlaro.next.shared.localNavController
import org.evlaro.next.shared.playcon.pointer.BackBtn
import org.evlaro.next.shared.playcon.pointer.Buffering
import org.evlaro.next.shared.playcon.pointer.PointerPlaycon
import org.evlaro.next.shared.preference.MainPreference
import org.evlaro.next.shared.resources.Res
import org.koin.compose.koinInject

/**
 * The player with its controls and overlay, then the cartoon's actions, play lines and episodes.
 */
@Composable
fun Media(param: MediaParam) {
    val vm = vm(::AndroidBangumiMediaVM, param)
    val nav = localNavController.current
    val state by vm.commonVM.state.collectAsState()
    val playIndex by vm.commonVM.playLineIndexVM.state.collectAsState()
    val showSpeedPanel = remember { mutableStateOf(false) }
    val showEpisodePanel = remember { mutableStateOf(false) }
    val fullscreen = state.isFullscreen()
    val screenMode = vm.playerVM.screenModeViewModel
    // Back leaves fullscreen first, and only pops the screen when not in fullscreen.
    val onBack = { if (fullscreen) screenMode.fireUserFullScreenChange(false) else nav.popBackStack() }
    // Enabled only in fullscreen, so in other modes the system back key falls through to normal
    // navigation.
    BackHandler(fullscreen) { screenMode.fireUserFullScreenChange(false) }

    val configuration = LocalConfiguration.current
    // Runs on first composition too, and again on each rotation; true means landscape.
    LaunchedEffect(configuration.orientation) {
        screenMode.onOrientationChange(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }
    val tablet = when (koinInject<MainPreference>().tabletMode.get()) {
        MainPreference.TabletMode.ENABLE -> true
        // Uses the smallest width: a 411dp phone stays false, and an 800dp tablet turns true in
        // either orientation.
        MainPreference.TabletMode.AUTO -> configuration.smallestScreenWidthDp >= 600
        MainPreference.TabletMode.DISABLE -> false
    }

    // Takes the modifier as a parameter, so both layouts reuse the same player with their own
    // size.
    val player = @Composable { modifier: Modifier ->
        Box(modifier.background(Color.Black)) {
            // The factory runs once, when the view is created, and that is when the surface is
            // handed to the player.
            AndroidView(
                factory = { SurfaceView(it).also { view -> vm.playerVM.exoPlayer.setVideoSurfaceView(view) } },
                modifier = Modifier.matchParentSize()
            )
            val playconVM = vm.pointerPlayconVM
            PointerPlaycon(Modifier.matchParentSize(), playconVM) {
                // Drawn first, so the buffering indicator, back button and bottom bar placed after
                // it get their own taps. A tap anywhere else flips the controls, with no ripple.
                Box(Modifier.matchParentSize().clickable(interactionSource, null) { playconVM.showController(!playconVM.isShowController) })
                Buffering(Modifier.align(Alignment.Center), playconVM)
                if (playconVM.isShowController) {
                    BackBtn { onBack() }
                    PlayconBottomBar(vm, fullscreen, showSpeedPanel, showEpisodePanel, Modifier.align(Alignment.BottomCenter))
                }
            }
            // Placed last in the box, so it draws above the controls.
            BangumiOverlay(vm, playIndex, state, nav, showSpeedPanel, showEpisodePanel)
        }
    }
    val details = @Composable {
        val context = LocalContext.current
        val extPlayerTitle = stringRes(Res.strings.ext_player)
        // The name falls back from the loaded cartoon to the passed cover to the radar keyword,
        // and then to an empty string.
        Text(
            state.cartoon?.name ?: param.cartoonCover?.name ?: param.radarKeywordSuggest.orEmpty(),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(16.dp)
        )
        // Download is shown but only shows a snackbar message; delete and bind do nothing here.
        NormalMediaActions(
            isStar = state.isStar,
            isDownloading = false,
            isDeleting = false,
            showDownload = true,
            onStar = vm.commonVM::onStar,
            onSearch = vm.commonVM.mediaFinderVM::showPanel,
            onExtPlayer = {
                (playIndex.playInfo as? DataState.Ok)?.data?.let {
                    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(it.url), "video/*")
                    context.startActivity(Intent.createChooser(intent, extPlayerTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            },
            onDownload = { moeSnackBar(context.getString(Res.strings.no_support_download_direct.resourceId)) },
            onDelete = {},
            onBindBangumi = {},
        )
        PlayLines(vm, playIndex)
    }
    // A tablet shows the details beside the player; otherwise they stand below it, and full screen hides them.
    if (tablet && !fullscreen) {
        Row(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            // Each side takes half the width, and the player keeps 16:9 within its half.
            player(Modifier.weight(1f).aspectRatio(16f / 9f))
            Column(Modifier.weight(1f)) { details() }
        }
    } else {
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            // Fullscreen gives the player the whole screen and drops the details.
            player(if (fullscreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            if (!fullscreen) details()
        }
    }
    // Sits outside both layouts, so the finder is composed in every mode.
    MediaFinderHost(vm.commonVM.mediaFinderVM)
}

@Composable
private fun PlayconBottomBar(
    vm: AndroidBangumiMediaVM,
    fullscreen: Boolean,
    showSpeedPanel: MutableState<Boolean>,
    showEpisodePanel: MutableState<Boolean>,
    modifier: Modifier,
) {
    // This controller comes from the player view model, not the pointer one used above.
    val playconVM = vm.playerVM.playconVM
    Row(modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.5f)), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = playconVM::playOrPause) {
            if (playconVM.isPlaying) Icon(Icons.Filled.Pause, stringRes(Res.strings.pause), tint = Color.White)
            else Icon(Icons.Filled.PlayArrow, stringRes(Res.strings.play), tint = Color.White)
        }
        Spacer(Modifier.weight(1f))
        TextButton(onClick = { showSpeedPanel.value = true }) {
            // Normal speed shows the word and any other speed shows the value, so 1.5 becomes
            // 1.5X.
            Text(if (playconVM.curSpeed == 1f) stringRes(Res.strings.speed) else "${playconVM.curSpeed}X", color = Color.White)
        }
        // The episode panel button only appears in fullscreen, where the episode list below the
        // player is hidden.
        if (fullscreen) {
            TextButton(onClick = { showEpisodePanel.value = true }) { Text(stringRes(Res.strings.episode), color = Color.White) }
        }
        IconButton(onClick = { vm.playerVM.screenModeViewModel.fireUserFullScreenChange(!fullscreen) }) {
            if (fullscreen) Icon(Icons.Filled.FullscreenExit, stringRes(Res.strings.full_screen_exit), tint = Color.White)
            else Icon(Icons.Filled.Fullscreen, stringRes(Res.strings.full_screen), tint = Color.White)
        }
    }
}

/**
 * The play lines as tabs, and the episodes of the line shown; the episode playing is selected.
 */
@Composable
private fun PlayLines(vm: AndroidBangumiMediaVM, playIndex: PlayLineIndexVM.State) {
    val playLineIndexVM = vm.commonVM.playLineIndexVM
    // None is drawn like Loading.
    when (val lines = playIndex.playLines) {
        is DataState.Loading, is DataState.None -> LoadingElements(Modifier.fillMaxWidth().padding(16.dp))
        is DataState.Error -> ErrorElements(
            Modifier.fillMaxWidth().padding(16.dp),
            text = lines.errorMsg,
            onRetry = { playIndex.playSource?.let { playLineIndexVM.loadPlayLines(it) } }
        )
        is DataState.Ok -> if (lines.data.isEmpty()) {
            // An empty line list offers a search in place of episodes.
            Column(Modifier.padding(16.dp)) {
                Text(stringRes(Res.strings.no_play_line))
                TextButton(onClick = vm.commonVM.mediaFinderVM::showPanel) { Text(stringRes(Res.strings.click_to_search_play_from)) }
            }
        } else {
            // Keyed on the playing line, so the shown tab resets to it whenever playback moves to
            // another line.
            var shownLine by remember(playIndex.lineIndex) { mutableIntStateOf(playIndex.lineIndex) }
            // coerceIn keeps the tab index in range, so a shownLine of 3 with 2 lines selects tab
            // 1.
            ScrollableTabRow(selectedTabIndex = shownLine.coerceIn(lines.data.indices), edgePadding = 16.dp) {
                lines.data.forEachIndexed { index, line ->
                    Tab(selected = shownLine == index, onClick = { shownLine = index }, text = { Text(line.title) })
                }
            }
            FlowRow(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // getOrNull yields no chips when shownLine is out of range. A chip is selected
                // only when this tab is the playing line and its index matches the playing
                // episode.
                lines.data.getOrNull(shownLine)?.episodes.orEmpty().forEachIndexed { index, episode ->
                    FilterChip(
                        selected = shownLine == playIndex.lineIndex && index == playIndex.episodeIndex,
                        onClick = { playLineIndexVM.onEpisodeClick(shownLine, index) },
                        label = { Text(episode.title) }
                    )
                }
            }
        }
    }
}
