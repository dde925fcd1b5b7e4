/*
 * Builds the combined content scope by delegating PointerPlayconScope members to playconScope and
 * BoxScope members to boxScope.
 */
package org.evlaro.next.shared.playcon.pointer

import androidx.compose.foundation.layout.BoxScope

class PointerPlayconContentScopeImpl(
    playconScope: PointerPlayconScope,
    boxScope: BoxScope
): PointerPlayconContentScope, PointerPlayconScope by playconScope, BoxScope by boxScope {
}
