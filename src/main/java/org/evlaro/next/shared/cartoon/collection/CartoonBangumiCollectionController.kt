package org.evlaro.next.shared.cartoon.collection

import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.case_.BangumiCase
import org.evlaro.next.shared.data.bangumi.BgmCollectResp

/**
 * The Bangumi collection of a subject, for the logged-in user.
 */
class CartoonBangumiCollectionController(private val bangumiCase: BangumiCase) {

    /**
     * The collection type of the subject (null when not collected); null while nobody is logged in.
     */
    suspend fun collectionType(subjectId: String): DataState<Int?>? =
        bangumiCase.collection(subjectId)?.map { (it as? BgmCollectResp.BgmCollectData)?.data?.type }

    /**
     * Null while nobody is logged in, as with collectionType. The type is passed to the server
     * unchecked.
     */
    suspend fun changeType(subjectId: String, type: Int): DataState<Unit>? =
        bangumiCase.updateCollection(subjectId, type)
}
