/*
 * Adapts a dismiss callback to a no-argument function that only forwards to onDismissRequest.
 */
package org.evlaro.next.shared.foundation

/**
 * onDismiss -> onDismissRequest()
 */
private class EasyMutiSelectionDismissLambda(
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        this.onDismissRequest()
    }
}
