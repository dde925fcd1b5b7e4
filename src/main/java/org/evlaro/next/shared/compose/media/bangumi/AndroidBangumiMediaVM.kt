/*
 * Drives an Android player from the media page's shared state. The play info chosen by the line
 * index model decides what the player plays. The player's full-screen flow feeds back into the
 * common state.
 */
package org.evlaro.next.shared.compose.media.bangumi

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.lib.utils.getGlobal
import org.evlaro.next.libplayer.api.PlayerVM
import org.evlaro.next.shared.compose.media.MediaParam
import org.evlaro.next.shared.foundation.view_model.BaseViewModel
import org.evlaro.next.shared.playcon.pointer.PointerPlayconVM
import org.evlaro.next.shared.preference.AndroidPlayerPreference
import org.koin.core.component.get

/**
 * The media page on Android: the cartoon's [commonVM] and the ExoPlayer [playerVM] that plays its play info.
 */
class AndroidBangumiMediaVM(param: MediaParam) : BaseViewModel() {

    /**
     * Auto full-screen mode is read once, when the model is built.
     */
    val playerVM = PlayerVM(getGlobal().getAppContext(), get<AndroidPlayerPreference>().autoFullScreenMode.get())

    val commonVM = BangumiMediaCommonVM(param, viewModelScope, playerVM.screenModeViewModel.isFullScreen)

    val pointerPlayconVM = PointerPlayconVM(playerVM, viewModelScope)

    init {
        viewModelScope.launch {
            // Only a change of play info restarts playback; any other state (loading, error or
            // none) stops the player.
            commonVM.playLineIndexVM.state.distinctUntilChangedBy { it.playInfo }.collect {
                val playInfo = it.playInfo
                if (playInfo is DataState.Ok) {
                    // The second argument is true only when the source line is exactly
                    // "video-hls".
                    playerVM.play(playInfo.data.url, playInfo.data.sourceLine == "video-hls")
                } else {
                    playerVM.exoPlayer.stop()
                }
            }
        }
    }

    override fun onCleared() {
        playerVM.release()
    }
}
