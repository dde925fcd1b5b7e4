/*
 * Holds a collection result as either a BgmCollect or none, and dataOrNull turns that into the
 * value or null.
 */
package org.evlaro.next.shared.data.bangumi

sealed class BgmCollectResp {
    data class BgmCollectData(val data: BgmCollect) : BgmCollectResp()
    data object BgmCollectNone : BgmCollectResp()

    fun dataOrNull() : BgmCollect?{
        /**
         * This when covers every sealed subclass, so it needs no else branch.
         */
        return when(this){
            is BgmCollectData -> data
            is BgmCollectNone -> null
        }
    }
}
