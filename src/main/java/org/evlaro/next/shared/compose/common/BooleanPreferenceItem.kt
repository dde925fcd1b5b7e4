/*
 * Renders a list row on a transparent background that shows a Boolean preference and lets the user
 * flip it. The value is collected from the preference's flow, seeded with get(). Tapping the row
 * or the switch writes through set(). The row is redrawn when that flow emits.
 */
package org.evlaro.next.shared.compose.common

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import org.evlaro.next.lib.store.preference.Preference

@Composable
fun BooleanPreferenceItem(
    title: @Composable () -> Unit,
    supportingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    preference: Preference<Boolean>,
) {
    // Seeding with get() makes the first frame show the stored value instead of waiting for the
    // flow's first emission.
    val value by preference.flow().collectAsState(initial = preference.get())
    ListItem(  modifier = Modifier.clickable {
        // Tapping anywhere on the row writes the inverse of the last collected value, so a shown
        // true is stored as false.
        preference.set(!value)
    },
        colors = ListItemDefaults.colors(
        containerColor = Color.Transparent
    ), headlineContent = title, supportingContent = supportingContent, leadingContent = leadingContent,
        trailingContent = {
            Switch(checked = value, onCheckedChange = { preference.set(it) })
        })
}
