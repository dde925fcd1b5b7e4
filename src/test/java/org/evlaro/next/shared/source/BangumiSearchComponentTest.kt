/*
 * Calls the Bangumi SearchComponent directly against BangumiStubServer and checks how page keys
 * follow the results. Keys are page numbers as strings starting at 1, and search returns, inside
 * DataState, a pair of the next key and the covers of that page.
 */
package org.evlaro.next.shared.source

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.source.api.component.search.SearchComponent
import org.evlaro.next.shared.source.bangumi.BangumiSource
import org.evlaro.next.stubs.BangumiStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BangumiSearchComponentTest {

    private val stub = BangumiStubServer().start().also { stub ->
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("bangumi", Context.MODE_PRIVATE)
            .edit().putString("api_url", stub.url).commit()
    }

    private val component = GlobalContext.get().get<SourceCase>().get(BangumiSource.KEY)!!.component<SearchComponent>()!!

    @After
    fun stop() = stub.stop()

    /**
     * Blocks the test thread on one page and fails after 10 seconds.
     */
    private fun page(keyword: String, key: String) = runBlocking { withTimeout(10000) { component.search(keyword, key) } }

    @Test
    fun pageKeysFollowTheResults() {
        assertEquals("1", component.firstKey())
        val first = page("魔法少女", "1") as DataState.Ok
        // Page 1 is full at 20 results, so next key 2 follows.
        assertEquals("2", first.data.first)
        assertEquals(20, first.data.second.size)
        val second = page("魔法少女", "2") as DataState.Ok
        assertEquals("3", second.data.first)
        // 魔法少女 has 25 subjects, so page 2 holds seasons 21 to 25; a next key is still given after
        // this short page.
        assertEquals((21..25).map { "魔法少女 第${it}季" }, second.data.second.map { it.name })
        // An empty page has no next key.
        val third = page("魔法少女", "3") as DataState.Ok
        // Only an empty page ends the paging with a null key.
        assertNull(third.data.first)
        assertTrue(third.data.second.isEmpty())
        try {
            // A key that is no number throws IllegalArgumentException instead of giving an error
            // state.
            page("魔法少女", "abc")
            throw AssertionError("a key that is not a number is refused")
        } catch (e: IllegalArgumentException) {
        }
        stub.failing = true
        // A server error becomes DataState.Error, not an exception.
        assertTrue(page("魔法少女", "1") is DataState.Error)
    }
}
