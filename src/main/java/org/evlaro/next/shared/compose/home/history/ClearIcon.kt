/*
 * Draws the filled clear icon, labeled with the localized clear string; calling ClearIcon() runs
 * the invoke operator, which is how the shared history lambdas draw it.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

object ClearIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = stringRes(Res.strings.clear),
        )
    }

}
