/*
 * Draws the layers that sit over the bangumi video player: a cover chosen from the play-info load
 * state, the player's error flow and the ended flag, then the speed and episode side panels. The
 * player-error cover is shown only when play info is neither loading nor failed, and the ended
 * cover only when, in addition, there is no player error. Every back button first leaves
 * fullscreen when the state reports fullscreen, and otherwise pops the navigation stack. Retry and
 * replay both ask the play-line index VM to refresh play info. Panel visibility lives in
 * caller-owned MutableState, which the dismiss callbacks set back to false.
 */
package org.evlaro.next.shared.compose.media.bangumi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.compose.media.PlayLineIndexVM
import org.evlaro.next.shared.foundation.elements.ErrorElements
import org.evlaro.next.shared.foundation.elements.LoadingElements
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

// Overlay drawn over the player: loading, play-info error, player error and ended states, plus the side panels.
@Composable
internal fun BoxScope.BangumiOverlay(
    vm: AndroidBangumiMediaVM,
    playIndex: PlayLineIndexVM.State,
    state: BangumiMediaCommonVM.State,
    nav: NavHostController,
    showSpeedPanelState: MutableState<Boolean>,
    showEpisodePanelState: MutableState<Boolean>
) {

    val playInfo = playIndex.playInfo
    val isEnded = vm.playerVM.playconVM.isEnded
    // Collecting the bridge's error flow as state makes a new or cleared error recompose the
    // overlay; curE is the snapshot read by the player-error and ended branches.
    val errState = vm.playerVM.exoBridge.errorStateFlow.collectAsState()
    val curE = errState.value

    // The black box hides the player while play info is being parsed, and TopStart alignment puts
    // the back button in the top-left corner.
    if (playInfo.isLoading()) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart,
        ) {
            LoadingElements(
                modifier = Modifier.matchParentSize(),
                isCenter = false,
                text = stringRes(Res.strings.parsing),
                color = Color.White
            )


            // The lambda is remembered with state, vm and nav as keys, so a new fullscreen state
            // or controller rebuilds it instead of keeping the old captures.
            IconButton(
                onClick = remember(state, vm, nav) {
                    {
                        // In fullscreen, back only exits fullscreen and keeps the screen open; a
                        // second press then pops the navigation stack.
                        if (state.isFullscreen()) {
                            vm.playerVM.screenModeViewModel.fireUserFullScreenChange(false)
                        } else {
                            nav.popBackStack()
                        }
                    }
                }
            ) {
                ComposableSingletonsBangumiMediaAndroid.loadingBackIcon()
            }
        }


    }

    if (playInfo.isError()) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart,
        ) {
            // The message comes from DataState.Error when playInfo is that type and carries one;
            // otherwise, or when the message is null, the localized play_error text is used.
            ErrorElements(
                modifier = Modifier.matchParentSize(),
                isCenter = false,
                text = (playInfo as? DataState.Error)?.errorMsg
                    ?: stringRes(Res.strings.play_error),
                color = Color.White,
                onRetry = remember(vm) {
                    {
                        // Retry reloads play info instead of acting on the player directly.
                        vm.commonVM.playLineIndexVM.tryRefreshPlayInfo()
                    }
                },
                onDissmiss = {}
            )

            IconButton(
                onClick = remember(state, vm, nav) {
                    {
                        if (state.isFullscreen()) {
                            vm.playerVM.screenModeViewModel.fireUserFullScreenChange(false)
                        } else {
                            nav.popBackStack()
                        }
                    }
                }
            ) {
                ComposableSingletonsBangumiMediaAndroid.infoErrorBackIcon()
            }
        }


    }

    // Excluding the loading and info-error states lets those two covers take precedence over a
    // player error.
    if (curE != null && !playInfo.isLoading() && !playInfo.isError()) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart,
        ) {
            ErrorElements(
                modifier = Modifier.matchParentSize(),
                isCenter = false,
                text = curE.message ?: stringRes(Res.strings.play_error),
                color = Color.White,
                onRetry = remember(vm) {
                    {
                        vm.commonVM.playLineIndexVM.tryRefreshPlayInfo()
                    }
                },
                onDissmiss = {}
            )

            IconButton(
                onClick = remember(state, vm, nav) {
                    {
                        if (state.isFullscreen()) {
                            vm.playerVM.screenModeViewModel.fireUserFullScreenChange(false)
                        } else {
                            nav.popBackStack()
                        }
                    }
                }
            ) {
                ComposableSingletonsBangumiMediaAndroid.playerErrorBackIcon()
            }
        }


    }

    // This box has no background, so the player underneath stays visible behind the replay button.
    if (isEnded && !playInfo.isLoading() && !playInfo.isError() && curE == null) {
        Box(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Replay button
            IconButton(
                onClick = remember(vm) {
                    {
                        // Replay goes through the same play-info refresh as the retry buttons.
                        vm.commonVM.playLineIndexVM.tryRefreshPlayInfo()
                    }
                },
                modifier = Modifier.align(Alignment.Center)
            ) {
                ComposableSingletonsBangumiMediaAndroid.replayIcon()
            }
            // Outside fullscreen, the ended cover draws no back button.
            if (state.isFullscreen()) {
                IconButton(
                    onClick = remember(vm) {
                        {
                            vm.playerVM.screenModeViewModel.fireUserFullScreenChange(false)
                        }
                    },
                    modifier = Modifier.align(Alignment.TopStart)
                ) {
                    ComposableSingletonsBangumiMediaAndroid.endedBackIcon()
                }
            }
        }
    }

    val showSpeedPanel = showSpeedPanelState.value
    // The speed panel is always composed and receives its visibility as a flag, so it can handle
    // showing and hiding itself.
    SpeedSelectionPanel(
        isVisible = showSpeedPanel,
        curSpeed = vm.playerVM.playconVM.curSpeed,
        onSpeedSelected = remember(vm) {
            { newSpeed ->
                vm.playerVM.playconVM.setSpeed(newSpeed)
            }
        },
        onDismiss = remember() {
            {
                showSpeedPanelState.value = false
            }
        }
    )

    // The episode panel is shown only in fullscreen. The flag itself is not cleared on leaving
    // fullscreen, so the panel reappears on re-entering fullscreen until it is dismissed.
    val showEpisodePanel = showEpisodePanelState.value && state.isFullscreen()
    EpisodeSelectionPanel(
        isVisible = showEpisodePanel,
        mediaViewModel = vm,
        onDismiss = remember() {
            {
                // Dismissal writes false back to the caller's state, which hides the panel on the
                // next recomposition.
                showEpisodePanelState.value = false
            }
        }
    )
}
