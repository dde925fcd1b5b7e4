/*
 * Defines two empty RowScope composable slots; invoking either inside a Row renders nothing.
 */
package org.evlaro.next.shared.debug.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val WebViewDebugFirstRowContent: @Composable RowScope.() -> Unit = {}

internal val WebViewDebugSecondRowContent: @Composable RowScope.() -> Unit = {}
