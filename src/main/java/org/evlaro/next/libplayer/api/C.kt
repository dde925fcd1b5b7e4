package org.evlaro.next.libplayer.api

/**
 * Holds player constants. State is the controls' view of ExoPlayer's playback state.
 */
object C {

    /**
     * The player's state, as the controls show it.
     */
    enum class State { IDLE, BUFFERING, READY, ENDED }
}
