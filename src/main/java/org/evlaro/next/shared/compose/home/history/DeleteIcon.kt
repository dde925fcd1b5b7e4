/*
 * Draws the filled delete icon with the localized delete label; ItemDeleteIcon renders the
 * identical image and label, so editing one leaves the other unchanged.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

object DeleteIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringRes(Res.strings.delete),
        )
    }

}
