/*
 * Provides one shared RowScope composable that emits nothing, for slots where no action content
 * should appear.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * 空实现
 */
private object EasyMutiSelectionEmptyAction : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
    }
}
