/*
 * Lets a row of controls use both RowScope and the player scope.
 */
package org.evlaro.next.shared.playcon.pointer

import androidx.compose.foundation.layout.RowScope

interface PointerPlayconRowBarScope: PointerPlayconScope, RowScope {

}
