/*
 * Exercises CartoonInfoDao on the Room CartoonDatabase taken from Koin, under Robolectric. The
 * first test covers inserts, a key clash, lookups, history and collection flows and delete; the
 * second covers modify as upsert, update by index, and rollback of update and transaction blocks.
 * Flows are read with first(), so each check is a single snapshot. The database is closed after
 * each test.
 */
package org.evlaro.next.shared.data

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.room.cartoon.CartoonDatabase
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CartoonInfoDaoTest {

    private val db: CartoonDatabase = GlobalContext.get().get()
    private val dao: CartoonInfoDao = db.cartoonInfoDao()

    @After
    fun close() = db.close()

    @Test
    fun writesAndQueriesGoToTheDatabaseFile() = runBlocking {
        dao.insert(CartoonInfo("1", "s", name = "a", lastHistoryTime = 10))
        dao.insert(CartoonInfo("2", "s", name = "b", lastHistoryTime = 30, starTime = 5))
        // The key is id with source: (1, s) and (1, t) live side by side, while a second (1, s)
        // below is refused.
        dao.insert(CartoonInfo("1", "t", name = "c", starTime = 7))
        try {
            dao.insert(CartoonInfo("1", "s"))
            // fail throws AssertionError, an Error that catch Exception does not take, so the test
            // still fails if the insert goes through.
            fail("a duplicate key is refused")
        } catch (e: Exception) {
        }
        assertTrue(File(GlobalContext.get().get<Context>().filesDir, "database/cartoon.db").length() > 0)
        // Arguments are source first, id second.
        assertEquals("c", dao.findById("t", "1")?.name)
        // Swapped arguments find nothing.
        assertNull(dao.findById("1", "t"))
        // History is the rows with a lastHistoryTime, newest first: b (30) before a (10); c, given
        // none, is left out.
        assertEquals(listOf("b", "a"), dao.flowHistory().first().map { it.name })
        // The argument caps the count: 1 keeps only b.
        assertEquals(listOf("b"), dao.flowHistory(1).first().map { it.name })
        // The local collection is the rows with a starTime: b (5) and c (7); order is not checked.
        assertEquals(setOf("b", "c"), dao.flowCollectionLocal().first().map { it.name }.toSet())
        // Delete matches by key; the name is not needed.
        dao.delete(CartoonInfo("2", "s"))
        assertEquals(listOf("a", "c"), dao.flowAll().first().map { it.name }.sorted())
        assertEquals("a", dao.flowById("s", "1").first()?.name)
    }

    @Test
    fun transactionalDefaultsCommitOrRollBackAsOne() = runBlocking {
        dao.modify(CartoonInfo("1", "s", name = "a"))
        dao.modify(CartoonInfo("1", "s", name = "a2"))
        // modify inserts or replaces by key, so three writes to (1, s) leave one row, a3.
        dao.modify(listOf(CartoonInfo("2", "s", name = "b"), CartoonInfo("1", "s", name = "a3")))
        assertEquals(listOf("a3", "b"), dao.flowAll().first().map { it.name }.sorted())

        val index = CartoonInfo("1", "s").toIndex()
        dao.update(index) { it.copy(lastEpisodeLabel = "第2集") }
        assertEquals("第2集", dao.findById("s", "1")?.lastEpisodeLabel)
        // An unknown cartoon is left alone.
        dao.update(CartoonInfo("9", "s").toIndex()) { error("not called") }

        try {
            // The insert of (3, s) inside the block is undone when the block throws, as the final
            // list without c shows.
            dao.update(index) {
                dao.insert(CartoonInfo("3", "s", name = "c"))
                error("rolled back")
            }
        } catch (e: IllegalStateException) {
        }
        try {
            // A rename of (2, s) followed by a clashing insert: the failure rolls back the rename
            // too.
            dao.transaction {
                dao.update(CartoonInfo("2", "s", name = "b2"))
                dao.insert(CartoonInfo("2", "s"))
            }
        } catch (e: Exception) {
        }
        // Neither c nor b2 is left: both failed blocks left the table as before.
        assertEquals(listOf("a3", "b"), dao.flowAll().first().map { it.name }.sorted())
    }
}
