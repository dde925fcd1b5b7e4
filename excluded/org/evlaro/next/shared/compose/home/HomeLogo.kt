/*
 * Draws a fixed logo: a 16 dp horizontal gap followed by the logo image in a 32 by 32 dp box. The
 * drawing sits inside a change-mask skip check with optional trace markers, so it re-runs only
 * when its inputs changed or the composer cannot skip.
 */
package org.evlaro.next.shared.compose.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.foundation.layout.width_3ABfNKs
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlaro.next.shared.foundation.image.AsyncImage_nc27qi8
import org.evlaro.next.shared.resources.Res

internal object HomeLogo {


    /**
     * The body runs unless the changed bits masked with 0x11 equal 16 while the composer is
     * skipping; for example, changed 16 with skipping true keeps the old output, and changed 17 or
     * a non-skipping composer redraws.
     */
    operator fun invoke(
      columnScope: ColumnScope,
      composer: Composer,
      changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0x11 != 16 || !composer.skipping) {
            // Tracing is optional: start and end are each guarded by the same check, and the
            // drawing between them runs either way.
            if (isTraceInProgress()) {
                traceEventStart(
                    994631619,
                    changed,
                    -1,
                    "org.evlaro.next.shared.compose.home.ComposableSingletons\$HomeKt.lambda\$994631619.<anonymous> (Home.kt:163)"
                )
            }
            Spacer(
                modifier = width_3ABfNKs(
                    Modifier,
                    16.dp
                ),
                composer,
                6
            )
            // The image comes from the shared resource bundle, and the fixed 32 dp square modifier
            // keeps its size independent of the container.
            AsyncImage_nc27qi8(
                Res.images.logo,
                "",
                size_3ABfNKs(
                    Modifier,
                    32.dp
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                false,
                composer,
                432,
                0,
                65528
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On skip the composer keeps the previous output of this group as it was.
            composer.skipToGroupEnd()
        }
    }

}
