/*
 * Draws the Material filled back arrow as a reusable composable lambda, labelled "Back" for screen
 * readers.
 */
package org.evlaro.next.shared.compose.browser

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val BackButtonIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = "Back")
}
