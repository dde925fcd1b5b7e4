/*
 * Provides a composable lambda that draws the filled Close cross, announced to accessibility
 * services as "Close".
 */
package org.evlaro.next.shared.compose.browser

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val CloseIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = "Close")
}
