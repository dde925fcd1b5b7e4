/*
 * Draws the filled search icon labeled with the localized search string; invoking SearchIcon()
 * runs the operator below inside the caller's composition.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

object SearchIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = stringRes(Res.strings.search),
        )
    }

}
