/*
 * Renders one lazy-list row of small italic body text reading the now_in_private string, padded 16
 * dp horizontally and 4 dp vertically. The LazyItemScope parameter means it is meant to be an item
 * in a lazy list. Its base style is read from the current MaterialTheme typography, so theme
 * changes reach it without edits here, and like the other slots it runs inside the change-mask
 * skip check with optional trace markers.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.foundation.layout.padding_VpY3zN4
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

internal object NowInPrivateNote {


    /**
     * The mask 0x11 compared with 16 decides skipping: changed 16 with a skipping composer keeps
     * the old row, while 17, 0 or a non-skipping composer redraws it.
     */
    operator fun invoke(
      itemScope: LazyItemScope,
      composer: Composer,
      changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0x11 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The trace label names the source location, so a profiler can map this event back
                // to the history screen.
                traceEventStart(
                    1392226464,
                    changed,
                    -1,
                    "org.evlaro.next.shared.compose.home.history.ComposableSingletons\$HistoryKt.lambda\$1392226464.<anonymous> (History.kt:223)"
                )
            }
            // Italic is set directly here, while the base text style comes from the bodySmall
            // entry of the theme typography passed near the end of the call.
            Text_Nvy7gAk(
                stringRes(
                        Res.strings.now_in_private,
                    composer,
                    0
                ),
                padding_VpY3zN4(
                    Modifier,
                    16.dp,
                    4.dp
                ),
                0L,
                null,
                0L,
                FontStyle.Italic,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall,
                composer,
                48,
                0,
                131036
            )
            // The end marker is only emitted when tracing is active, matching the guarded start
            // above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously composed text row unchanged.
            composer.skipToGroupEnd()
        }
    }



}
