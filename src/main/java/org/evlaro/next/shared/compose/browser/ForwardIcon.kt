/*
 * Draws the Material filled forward arrow as a reusable composable lambda, labelled "Forward" for
 * screen readers.
 */
package org.evlaro.next.shared.compose.browser

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val ForwardIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowForward, contentDescription = "Forward")
}
