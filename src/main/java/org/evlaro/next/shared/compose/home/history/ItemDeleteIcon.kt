/*
 * Draws the filled delete icon with the localized delete label, the same output as DeleteIcon; the
 * shared history lambdas reach it under its own key.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

object ItemDeleteIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringRes(Res.strings.delete),
        )
    }

}
