/*
 * Declares a class with no members, so it holds no state and has no behavior.
 */
package org.evlaro.next.shared.compose.tags

class TagsManager {
}
