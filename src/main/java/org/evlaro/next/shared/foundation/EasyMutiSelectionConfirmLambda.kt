/*
 * Builds the confirm action: the caller's onConfirm receives the selection list itself, then
 * dismissal is requested.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * onConfirm -> onConfirm(List)
 *           -> onDismissRequest()
 */
private class EasyMutiSelectionConfirmLambda(
    private val onConfirm: (SnapshotStateList<Any>) -> Unit,
    private val selectList: SnapshotStateList<Any>,
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        this.onConfirm(this.selectList)
        // Runs after onConfirm, so the handler sees the selection before the dismiss request
        // fires.
        this.onDismissRequest()
    }
}
