/*
 * Source component for playback: first fetch a cartoon's play lines, then pass one line and one of
 * its episodes to get the media URL and its kind.
 */
package org.evlaro.next.shared.source.api.component.play

import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.data.cartoon.Episode
import org.evlaro.next.shared.data.cartoon.PlayInfo
import org.evlaro.next.shared.data.cartoon.PlayerLine

interface PlayComponent {

    suspend fun getPlayLines(cartoonIndex: CartoonIndex): DataState<List<PlayerLine>>

    suspend fun getPlayInfo(cartoonIndex: CartoonIndex, playerLine: PlayerLine, episode: Episode): DataState<PlayInfo>
}
