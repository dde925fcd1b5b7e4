/*
 * Decides when the player's controller overlay shows. showController sets visibility and stamps
 * the time; while the loop from needLoop runs, it hides the controller once it is shown, the
 * player is playing and over 4000 ms passed since the stamp. needLoop cancels any earlier loop
 * first, and noNeedLoop stops it.
 */
package org.evlaro.next.shared.playcon.pointer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evlaro.next.libplayer.api.C
import org.evlaro.next.libplayer.api.PlayerVM

/**
 * The controller over the player: shown on a move or a tap, hidden again after four seconds while playing.
 */
class PointerPlayconVM(val playerVM: PlayerVM, private val scope: CoroutineScope) {

    var isShowController by mutableStateOf(true)
        private set

    val playerState: C.State get() = playerVM.playconVM.playerState

    private var lastShowTime = System.currentTimeMillis()
    private var loopJob: Job? = null

    fun showController(show: Boolean) {
        isShowController = show
        lastShowTime = System.currentTimeMillis()
    }

    fun needLoop() {
        loopJob?.cancel()
        loopJob = scope.launch {
            while (true) {
                // Checked every 500 ms, so hiding can come up to half a second after the limit.
                delay(500)
                if (isShowController && playerVM.playconVM.isPlaying && System.currentTimeMillis() - lastShowTime > 4000L) {
                    isShowController = false
                }
            }
        }
    }

    fun noNeedLoop() {
        loopJob?.cancel()
        loopJob = null
    }
}
