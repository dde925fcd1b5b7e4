/*
 * Provides an empty composable lambda; invoking it emits no UI.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.runtime.Composable

internal val TabPageLambda: @Composable () -> Unit = {}
