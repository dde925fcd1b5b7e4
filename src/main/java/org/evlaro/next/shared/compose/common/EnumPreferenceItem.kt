/*
 * Renders a list row with one radio option per constant of enum T and marks the one stored in the
 * preference. The current choice is collected from the preference's flow, starting from get().
 * Picking an option stores that constant through set() and then calls the optional listener with
 * it. The function is inline with a reified T so that enumValues<T>() can list the constants.
 */
package org.evlaro.next.shared.compose.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import org.evlaro.next.lib.store.preference.Preference

@Composable
inline fun <reified T : Enum<T>> EnumPreferenceItem(
    noinline title: @Composable () -> Unit,
    textList:List<String>,
    preference: Preference<T>,
    noinline onChangeListener: ((T) -> Unit)? = null
) {
    // Starting from get() means the stored choice is already selected on the first frame, before
    // the flow emits anything.
    val currentValue by preference.flow().collectAsState(initial = preference.get())

    ListItem(
        headlineContent = title,
        supportingContent = {
            Column {
                // Labels are matched to constants by declaration order: for constants A, B, C and
                // textList ["One", "Two"], C has no label.
                enumValues<T>().forEachIndexed { index, value ->
                    // Falls back to the enum name when no label is given for this index
                    val displayName = textList.getOrNull(index) ?: value.name
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The constant is stored before the listener runs, and the radio
                                // marks move once the collected flow emits the new value.
                                preference.set(value)
                                onChangeListener?.invoke(value)
                            }
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio button repeats the row's click action, so tapping either one
                        // has the same effect; == on enum constants compares identity.
                        RadioButton(
                            selected = (currentValue == value),
                            onClick = {
                                preference.set(value)
                                onChangeListener?.invoke(value)
                            }
                        )
                        Text(
                            text = displayName,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        },
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent
        )
    )
}
