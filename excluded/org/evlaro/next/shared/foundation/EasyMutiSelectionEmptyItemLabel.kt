/*
 * One shared composable that accepts any item, including null, and draws nothing.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.runtime.Composable

/**
 * 空实现
 */
private object EasyMutiSelectionEmptyItemLabel : @Composable (item: Any?) -> Unit {
    @Composable
    override fun invoke(item: Any?) {
    }
}
