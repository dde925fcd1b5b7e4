/*
 * Puts a delete icon button in a row; a click asks the view model to open its dialog for deleting
 * the current selection.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun RowScope.HistoryDeleteButton(vm: HistoryVM) {
    // Remembered per vm, so recomposition keeps one lambda instance until the view model changes.
    val onClick: () -> Unit = remember(vm) { { vm.dialogDeleteSelection() } }
    IconButton(
        onClick = onClick,
    ) {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "delete",
        )
    }
}
