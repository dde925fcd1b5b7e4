/*
 * Draws the same filled Close cross as CloseIcon; only the "Stop" content description tells the
 * two apart.
 */
package org.evlaro.next.shared.compose.browser

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val StopIcon: @Composable () -> Unit = {
    // Using a close icon as stop
    Icon(Icons.Default.Close, contentDescription = "Stop")
}
