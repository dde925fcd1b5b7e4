package org.evlaro.next.shared.data.cartoon

/**
 * Something that carries a source's own extra data.
 */
interface Extractor {
    /**
     * Mutable, so it can be set after the object is built.
     */
    var ext: String
}
