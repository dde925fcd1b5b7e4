/*
 * A Robolectric test of finding a play source for a Bangumi cartoon. Bangumi and Xifan stub
 * servers answer for the API and the site. A history row opens the detail page, and the play
 * button searches the other sources by the cartoon's name. The test then edits the keyword, picks
 * a result, and checks both that the line loads and that the DAO row remembers the choice.
 */
package org.evlaro.next

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao
import org.evlaro.next.shared.source.bangumi.BangumiSource
import org.evlaro.next.source.inner.xifan.XifanSource
import org.evlaro.next.stubs.BangumiStubServer
import org.evlaro.next.stubs.XifanStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FinderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val bangumi = BangumiStubServer().start().also { stub ->
        context.getSharedPreferences("bangumi", Context.MODE_PRIVATE).edit().putString("api_url", stub.url).commit()
    }

    private val xifan = XifanStubServer().serve(ApplicationProvider.getApplicationContext())

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val dao: CartoonInfoDao get() = GlobalContext.get().get()

    @After
    fun stop() {
        bangumi.stop()
        xifan.stop()
    }

    /**
     * Polls for up to 15 s and advances the main looper 50 ms on each poll, so delayed main-thread
     * work runs as well.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(15000) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        condition()
    }

    /**
     * Matches the text exactly, unlike the substring waits in the other tests.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun findPlaySourceFromDetailEditKeywordAndPick() {
        val subject = bangumi.subjects[0]
        // lastHistoryTime 1 puts the row in the home history so its name can be clicked. The row's
        // id is the subject id as text, under the Bangumi key.
        runBlocking { dao.modify(CartoonInfo(subject.id.toString(), BangumiSource.KEY, name = subject.nameCn, lastHistoryTime = 1)) }
        waitFor { shown(subject.nameCn) }
        rule.onNodeWithText(subject.nameCn).performClick()
        waitFor { shown("评论") }
        rule.onNodeWithContentDescription("播放").performClick()

        // The Bangumi subject has no play lines: the finder searches Xifan for its name.
        // One result, 魔法少女 第1季, on the Xifan filter.
        waitFor { shown("已搜索 1/1 个番源") && shown("稀饭动漫 1") && shown("稀饭动漫") }

        rule.onNodeWithContentDescription("编辑").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("机动战士")
        rule.onNodeWithText("重新搜索").performClick()
        waitFor { shown("机动战士 第1季") }

        rule.onNodeWithText("机动战士 第1季").performClick()
        // Playing is confirmed by the line label and by the Xifan stub having received the
        // playlist path.
        waitFor { shown("线路一") && "/media/7002/1/1/index.m3u8" in xifan.requests }
        val info = runBlocking { dao.findById(BangumiSource.KEY, subject.id.toString())!! }
        // The pick is stored on the Bangumi row: the Xifan source key, the Xifan id and the
        // episode label.
        assertEquals(listOf(XifanSource.KEY, "7002", "第1集"), listOf(info.lastPlaySourceKey, info.lastPlaySourceId, info.lastEpisodeLabel))
    }
}
