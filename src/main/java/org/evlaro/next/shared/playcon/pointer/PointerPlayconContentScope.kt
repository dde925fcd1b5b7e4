/*
 * Combines the pointer playcon scope with BoxScope, so content lambdas receive both as receivers.
 */
package org.evlaro.next.shared.playcon.pointer

import androidx.compose.foundation.layout.BoxScope

interface PointerPlayconContentScope: PointerPlayconScope, BoxScope {
}
