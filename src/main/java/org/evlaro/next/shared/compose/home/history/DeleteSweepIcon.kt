/*
 * Draws the filled delete-sweep icon but labels it with the clear string, the same description
 * ClearIcon uses, so screen readers announce both icons alike.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

object DeleteSweepIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.DeleteSweep,
            contentDescription = stringRes(Res.strings.clear)
        )
    }

}
