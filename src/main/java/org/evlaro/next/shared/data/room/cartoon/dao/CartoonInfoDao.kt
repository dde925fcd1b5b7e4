/*
 * Room access to CartoonInfo rows: plain insert, delete and update, lookups by source key and id,
 * and Flow queries that re-emit as the table changes. The transaction-annotated default methods
 * compose these into read-then-write steps that run as one unit, such as modify, which inserts or
 * updates by key.
 */
package org.evlaro.next.shared.data.room.cartoon.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.data.cartoon.CartoonInfo

@Dao
interface CartoonInfoDao {

    @Insert
    suspend fun insert(cartoonInfo: CartoonInfo)

    @Delete
    suspend fun delete(cartoonInfo: CartoonInfo)

    @Update
    suspend fun update(cartoonInfo: CartoonInfo)

    /**
     * Reads the cartoon, hands it to [block] and writes what it returns; nothing happens for an unknown cartoon.
     */
    @Transaction
    suspend fun update(cartoonIndex: CartoonIndex, block: suspend (CartoonInfo) -> CartoonInfo) {
        // findById takes the source first, then the id.
        val info = findById(cartoonIndex.source, cartoonIndex.id) ?: return
        update(block(info))
    }

    @Transaction
    suspend fun transaction(block: suspend () -> Unit) {
        block()
    }

    /**
     * Inserts the cartoon, or updates it when its key is already stored.
     */
    @Transaction
    suspend fun modify(cartoonInfo: CartoonInfo) {
        if (findById(cartoonInfo.fromSourceKey, cartoonInfo.fromId) == null) {
            insert(cartoonInfo)
        } else {
            update(cartoonInfo)
        }
    }

    @Transaction
    suspend fun modify(cartoonInfo: List<CartoonInfo>) {
        // Each item is checked on its own inside the one transaction, so a list holding the same
        // key twice inserts the first and then updates it with the second.
        cartoonInfo.forEach { modify(it) }
    }

    @Query("select * from CartoonInfo where CartoonInfo.fromId = :fromId and CartoonInfo.fromSourceKey = :fromSource limit 1")
    suspend fun findById(fromSource: String, fromId: String): CartoonInfo?

    @Query("select * from CartoonInfo where CartoonInfo.fromId = :fromId and CartoonInfo.fromSourceKey = :fromSource limit 1")
    fun flowById(fromSource: String, fromId: String): Flow<CartoonInfo?>

    @Query("select * from CartoonInfo")
    fun flowAll(): Flow<List<CartoonInfo>>

    /**
     * A row whose history time is 0 is left out, and limit caps how many of the newest rows come
     * back.
     */
    @Query("select * from CartoonInfo where CartoonInfo.lastHistoryTime > 0 order by CartoonInfo.lastHistoryTime desc limit :limit")
    fun flowHistory(limit: Int): Flow<List<CartoonInfo>>

    @Query("select * from CartoonInfo where CartoonInfo.lastHistoryTime > 0 order by CartoonInfo.lastHistoryTime desc")
    fun flowHistory(): Flow<List<CartoonInfo>>

    /**
     * Starred means a star time above zero.
     */
    @Query("select * from CartoonInfo where CartoonInfo.starTime > 0")
    fun flowCollectionLocal(): Flow<List<CartoonInfo>>
}
