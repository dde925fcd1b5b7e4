/*
 * Shows a dialog where the user ticks any number of entries from a list and gets the ticked
 * entries back. The ticked entries are held in one state list. Tapping a row and changing its
 * checkbox both edit that list, and the confirm button passes a snapshot of it to onConfirm. Both
 * buttons call onDismissRequest, so the caller must set show to false there for the dialog to
 * close.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.evlaro.next.shared.resources.Res

/**
 * The lambda parameters are marked noinline because they are passed on to AlertDialog and the
 * rows, not only called in this body. Selection works by equality, so equal items in the list
 * share one checked state.
 */
@Composable
inline fun <reified T> EasyMutiSelectionDialog(
    show : Boolean,
    items : List<T>,
    initSelection: List<T>,
    noinline title : @Composable () -> Unit = {},
    noinline message : @Composable () -> Unit = {},
    noinline action: @Composable RowScope.() -> Unit = {},
    noinline selectLabel : @Composable (item : T) -> Unit = {
        if (it != null) {
            // A null item gets no label text, but its row and checkbox are still drawn.
            EasyLabel(
                text = it.toString()
            )
        }
    },
    confirmText: String = stringRes(Res.strings.confirm),
    noinline onConfirm : (selectList: List<T>) -> Unit,
    noinline onDismissRequest : () -> Unit
){

    // The list starts again from initSelection each time the dialog is shown, so changes that were
    // cancelled are not kept.
    val selectList = remember(show) { mutableStateListOf(*initSelection.toTypedArray()) }

    // When show is false nothing is drawn, though selectList is still remembered. Turning show to
    // true changes the remember key and rebuilds the list.
    if (show) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                Row (Modifier.fillMaxWidth()) {
                    // The caller's action content sits at the left end of the button row.
                    action()
                    // This weighted spacer takes all the free width, which pushes the two text
                    // buttons to the right end.
                    Spacer(Modifier.weight(1f))
                    TextButton(
                        onClick = onDismissRequest,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = MaterialTheme.colorScheme.onBackground), ) {
                        dismissLabel()
                    }

                    // onConfirm receives a copy of the list, so a caller that keeps it does not see
                    // later toggles; it is followed by onDismissRequest so confirming also closes
                    // the dialog.
                    TextButton(
                        onClick = {
                            onConfirm(selectList.toList())
                            onDismissRequest()
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor = MaterialTheme.colorScheme.onBackground), ) {
                        confirmLabel(confirmText)
                    }
                }

            },
            title = title,
            text = {
                Column {
                    // The message is drawn above the item rows inside the same column.
                    message()

                    // item
                    items.forEach { item ->
                        val isSelect = item in selectList

                        // isSelect is read while composing. A change to selectList recomposes the
                        // rows, so each click handler sees the value for the current state.
                        Row (
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // remove drops only the first equal entry. For example, if
                                    // initSelection is [a, a], one click leaves a single a in the
                                    // list, so the row stays checked until a second click.
                                    if (isSelect) {
                                        // remove
                                        selectList.remove(item)

                                    } else {
                                        // add
                                        selectList.add(item)
                                    }
                                }
                                .padding(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The checkbox takes the same add or remove path as the row click,
                            // using the new checked value instead of isSelect.
                            Checkbox(
                                checked = isSelect,
                                onCheckedChange = { checked ->
                                    if (checked) {
                                        // add
                                        selectList.add(item)
                                    } else {
                                        // remove
                                        selectList.remove(item)
                                    }
                                }
                            )

                            // selectLabel is drawn to the right of the checkbox, vertically
                            // centred in the row.
                            selectLabel(item)
                        }
                    }
                }
            }
        )
    }
}
