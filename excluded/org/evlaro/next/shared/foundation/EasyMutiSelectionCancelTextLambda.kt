/*
 * Supplies one shared, stateless RowScope composable that shows the text stringRes resolves for
 * the cancel resource, for slots expecting row content.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.resources.Res

/**
 * 取消：
 */
private object EasyMutiSelectionCancelTextLambda : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = stringRes(Res.strings.cancel),
        )
    }
}
