/*
 * Renders the localized prompt asking for a search keyword in the theme's titleLarge style, which
 * is read from MaterialTheme at each composition.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

object PleaseInputText {
    @Composable
    operator fun invoke() {
        Text(
            text = stringRes(Res.strings.please_input_keyword_to_search),
            style = MaterialTheme.typography.titleLarge
        )
    }

}
