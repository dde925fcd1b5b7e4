/*
 * Serializable id-and-source pair that implements Extractor.
 */
package org.evlaro.next.shared.data.cartoon

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CartoonIndex(
    val id: String,
    val source: String,
) : Extractor {
    /**
     * Skipped by serialization and left out of equals, so decoding restores the default.
     */
    @Transient
    override var ext: String = ""
}
