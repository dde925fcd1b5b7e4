/*
 * Small text composables for labels: EasyLabel pads its text by 4 dp, dismissLabel always shows
 * the cancel string and confirmLabel shows the given text.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlaro.next.shared.resources.Res

@Composable
fun EasyLabel(text: String) {
    Text(text, modifier = Modifier.padding(4.dp))
}

@Composable
fun dismissLabel() {
    Text(stringRes(Res.strings.cancel))
}

@Composable
fun confirmLabel(text: String) {
    Text(text)
}
