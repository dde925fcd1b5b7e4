/*
 * Gives control composables the vm they drive and a shared interaction source.
 */
package org.evlaro.next.shared.playcon.pointer

import androidx.compose.foundation.interaction.MutableInteractionSource

interface PointerPlayconScope {
    val interactionSource: MutableInteractionSource
    val vm: PointerPlayconVM
}
