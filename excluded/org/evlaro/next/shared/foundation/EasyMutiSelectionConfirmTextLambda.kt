/*
 * Wraps a caller-supplied confirm label as RowScope content; each instance always renders its
 * fixed string, so a new label needs a new instance.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class EasyMutiSelectionConfirmTextLambda(
    private val confirmText: String,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = this.confirmText,
        )
    }
}
