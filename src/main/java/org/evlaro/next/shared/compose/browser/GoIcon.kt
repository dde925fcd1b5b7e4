/*
 * Shows the Material Search magnifier glyph, while screen readers announce it as "Go" rather than
 * "Search".
 */
package org.evlaro.next.shared.compose.browser

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val GoIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Search, contentDescription = "Go")
}
