/*
 * Draws the filled back-arrow icon with the localized back label as its content description; the
 * invoke operator lets callers write BackIcon() like a composable function.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

object BackIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringRes(Res.strings.back),
        )
    }
}
