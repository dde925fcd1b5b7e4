package org.evlaro.next.shared.data.cartoon

/**
 * A tag of the local collection; its label is its id in CartoonInfo.tagsIdListString.
 */
data class CartoonTag(val label: String) {
    companion object {
        // The tags every collection has, named by CartoonTag.displayName().
        val DEFAULT = CartoonTag("{{default}}")
        /**
         * Like DEFAULT, a label without a comma, so it survives tagsIdListString.
         */
        val BANGUMI = CartoonTag("{{bangumi}}")
    }
}
