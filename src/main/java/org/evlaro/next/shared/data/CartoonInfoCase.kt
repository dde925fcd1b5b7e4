package org.evlaro.next.shared.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao

/**
 * What the screens do with the cartoon database.
 */
class CartoonInfoCase(private val cartoonInfoDao: CartoonInfoDao) {

    /**
     * Newest watched first, and only rows whose lastHistoryTime is above zero.
     */
    fun flowHistory(): Flow<List<CartoonInfo>> = cartoonInfoDao.flowHistory()

    fun flowCollectionLocal(): Flow<List<CartoonInfo>> = cartoonInfoDao.flowCollectionLocal()

    /**
     * Takes the cartoons out of the history; a starred one stays in the collection.
     */
    suspend fun deleteHistory(list: Collection<CartoonInfo>) {
        // A lastHistoryTime of 0 is what drops a row from flowHistory. The row itself is written
        // back, not deleted.
        cartoonInfoDao.modify(list.map { it.copy(lastHistoryTime = 0L) })
    }

    /**
     * The history is read once and reset inside one database transaction, so the read and the
     * writes apply together.
     */
    suspend fun clearHistory() {
        cartoonInfoDao.transaction {
            deleteHistory(cartoonInfoDao.flowHistory().first())
        }
    }
}
