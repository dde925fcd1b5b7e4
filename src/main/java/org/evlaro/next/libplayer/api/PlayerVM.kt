package org.evlaro.next.libplayer.api

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.evlaro.next.shared.preference.AndroidPlayerPreference.AutoFullScreeMode

/**
 * One ExoPlayer and the state the controls and the overlay read from it.
 */
class PlayerVM(context: Context, autoFullScreenMode: AutoFullScreeMode) {

    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

    val exoBridge = ExoBridge(exoPlayer)

    val playconVM = PlayconVM(exoPlayer)

    val screenModeViewModel = ScreenModeViewModel(autoFullScreenMode)

    /**
     * Plays [url] from its start; [isHls] marks an HLS playlist.
     */
    fun play(url: String, isHls: Boolean) {
        // For non-HLS media no MIME type is set, and the player infers the format from the URI.
        val item = MediaItem.Builder().setUri(url).setMimeType(if (isHls) MimeTypes.APPLICATION_M3U8 else null).build()
        // The old error is cleared before the new item is set, so an error from the previous media
        // never shows against this one.
        exoBridge.clearError()
        exoPlayer.setMediaItem(item)
        exoPlayer.prepare()
        // Playback starts by itself as soon as preparation reaches the ready state.
        exoPlayer.playWhenReady = true
        // Called last, so with ENABLE each new episode enters full screen even if the user left it
        // before.
        screenModeViewModel.onEpisodeStart()
    }

    fun release() = exoPlayer.release()
}

/**
 * The player's last error, until the next media is set.
 */
class ExoBridge(exoPlayer: ExoPlayer) {

    private val errorState = MutableStateFlow<PlaybackException?>(null)
    val errorStateFlow: StateFlow<PlaybackException?> = errorState.asStateFlow()

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                errorState.value = error
            }
        })
    }

    fun clearError() {
        errorState.value = null
    }
}

/**
 * What the play controls show and change: state, playing, ended and speed.
 */
class PlayconVM(private val exoPlayer: ExoPlayer) {

    var playerState by mutableStateOf(C.State.IDLE)
        private set
    var isPlaying by mutableStateOf(false)
        private set
    val isEnded: Boolean get() = playerState == C.State.ENDED
    var curSpeed by mutableFloatStateOf(1f)
        private set

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Any other playback state, STATE_IDLE included, is shown as IDLE.
                playerState = when (playbackState) {
                    Player.STATE_BUFFERING -> C.State.BUFFERING
                    Player.STATE_READY -> C.State.READY
                    Player.STATE_ENDED -> C.State.ENDED
                    else -> C.State.IDLE
                }
            }

            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
            }
        })
    }

    fun setSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
        // curSpeed records the requested speed. It is never read back from the player.
        curSpeed = speed
    }

    fun playOrPause() {
        // Toggles the wish to play, not isPlaying. While buffering, isPlaying stays false until
        // the player is ready.
        exoPlayer.playWhenReady = !exoPlayer.playWhenReady
    }
}

/**
 * Whether the player fills the screen. The user changes it at any time; besides, with [autoFullScreenMode]
 * ENABLE it turns on when an episode starts, and with AUTO it follows the screen: on in landscape only.
 */
class ScreenModeViewModel(private val autoFullScreenMode: AutoFullScreeMode) {

    private val fullScreen = MutableStateFlow(false)
    val isFullScreen: StateFlow<Boolean> = fullScreen.asStateFlow()

    fun fireUserFullScreenChange(isFullScreen: Boolean) {
        fullScreen.value = isFullScreen
    }

    fun onEpisodeStart() {
        if (autoFullScreenMode == AutoFullScreeMode.ENABLE) fullScreen.value = true
    }

    fun onOrientationChange(isLandscape: Boolean) {
        // Only AUTO follows orientation. A user's choice holds until the next rotation overrides
        // it.
        if (autoFullScreenMode == AutoFullScreeMode.AUTO) fullScreen.value = isLandscape
    }
}
