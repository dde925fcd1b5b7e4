/*
 * Draws the Material filled Refresh arrow as a composable lambda, announced to accessibility
 * services as "Refresh".
 */
package org.evlaro.next.shared.compose.browser

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val RefreshIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Refresh, contentDescription = "Refresh")
}
