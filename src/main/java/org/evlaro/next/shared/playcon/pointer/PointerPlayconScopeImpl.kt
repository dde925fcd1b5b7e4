/*
 * Plain holder for the scope, which PointerPlaycon creates once per vm with a new
 * MutableInteractionSource.
 */
package org.evlaro.next.shared.playcon.pointer

import androidx.compose.foundation.interaction.MutableInteractionSource

class PointerPlayconScopeImpl (
    override val vm: PointerPlayconVM,
    override val interactionSource: MutableInteractionSource,
): PointerPlayconScope
