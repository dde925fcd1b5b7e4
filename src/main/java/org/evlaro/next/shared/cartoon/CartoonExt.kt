/*
 * Maps a tag's label to something displayable. Two placeholder labels become string resources. Any
 * other label is returned as is, so the result type is Any.
 */
package org.evlaro.next.shared.cartoon

import org.evlaro.next.shared.data.cartoon.CartoonTag
import org.evlaro.next.shared.resources.Res

fun CartoonTag.displayName(): Any {
    return when(this.label) {
        "{{default}}" -> Res.strings.default_word
        "{{bangumi}}" -> Res.strings.bangumi
        else -> this.label
    }
}
