/*
 * Shared sizes for cartoon cards; the cover height follows from its width and ratio.
 */
package org.evlaro.next.shared.scheme

import androidx.compose.ui.unit.dp

object EasyScheme {

    object size {
        val cartoonCoverWidth = 112.dp
        const val cartoonCoverAspectRatio = 19f / 27f
        /**
         * 112 dp divided by 19/27 gives about 159 dp.
         */
        val cartoonCoverHeight = cartoonCoverWidth / cartoonCoverAspectRatio
        val cartoonPreviewWidth = 100.dp
        const val cartoonPreviewAspectRatio = cartoonCoverAspectRatio
    }
}
