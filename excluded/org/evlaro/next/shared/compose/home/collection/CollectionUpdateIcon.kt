/*
 * Shows the filled Update icon with a content description taken from the update string resource,
 * which is resolved on each run. It re-runs only when the low two bits of changed differ from 2 or
 * the composer cannot skip; otherwise the icon already drawn stays in place.
 */
package org.evlaro.next.shared.compose.home.collection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

internal object CollectionUpdateIcon {


    /**
     * Example: changed 2 with a skipping composer skips the body, while changed 3 or 0 draws the
     * icon.
     */
    operator fun invoke(
      composer: Composer,
      changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0x3 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1946067375,
                    changed,
                    -1,
                    "org.evlaro.next.shared.compose.home.collection.ComposableSingletons\$CollectionKt.lambda\$-1946067375.<anonymous> (Collection.kt:409)"
                )
            }
            // The description is read through stringRes with the current composer, so it comes
            // from the resource bundle rather than fixed text.
            Icon_ww6aTOc(
                Icons.Filled.Update,
                stringRes(
                        Res.strings.update,
                    composer,
                    0
                ),
                null,
                0L,
                composer,
                0,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously drawn icon group untouched.
            composer.skipToGroupEnd()
        }
    }

}
