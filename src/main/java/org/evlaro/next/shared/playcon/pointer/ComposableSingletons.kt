/*
 * Holds one shared composable lambda, created once with the object, that draws the back-arrow
 * icon.
 */
package org.evlaro.next.shared.playcon.pointer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletons {
    /**
     * Drawn tinted white, with "back" as its content description for accessibility.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack, "back",
            tint = Color.White
        )
    }
}
