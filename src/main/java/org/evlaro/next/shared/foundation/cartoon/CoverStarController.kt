/*
 * Declares a class with no fields or methods, so instances carry no state.
 */
package org.evlaro.next.shared.foundation.cartoon

class CoverStarController {

}
