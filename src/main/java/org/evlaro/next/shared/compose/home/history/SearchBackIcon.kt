/*
 * Draws the filled back arrow with the localized back label, the same output as BackIcon, but as
 * its own object so its icon can change independently of BackIcon.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

object SearchBackIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringRes(Res.strings.back),
        )
    }
}
