/*
 * Drives MainActivity under Robolectric against what XifanStubServer.serve prepares, and checks
 * the play page and player settings through the Compose UI and the CartoonInfoDao from Koin. Each
 * test first writes a history row with dao.modify, then clicks through the UI and waits with
 * waitFor until the stub's request log, the shown texts or the database match. Counts of one path
 * in stub.requests tell a retry or a second start apart from a single load. The stub is made with
 * each test instance and stopped after each test.
 */
package org.evlaro.next

import java.util.concurrent.TimeUnit
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao
import org.evlaro.next.source.inner.xifan.XifanSource
import org.evlaro.next.stubs.XifanStubServer
import androidx.test.espresso.Espresso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MediaTest {

    /**
     * Built in the instance initializer, which runs before the rule launches the activity, so what
     * serve prepares in the application context is in place from the first screen.
     */
    private val stub = XifanStubServer().serve(ApplicationProvider.getApplicationContext())

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter rather than a stored value: each use looks up GlobalContext afresh instead of
     * keeping the first instance found.
     */
    private val dao: CartoonInfoDao get() = GlobalContext.get().get()

    @After
    fun stop() = stub.stop()

    /**
     * rule.waitUntil calls the lambda repeatedly and throws once timeout milliseconds pass without
     * it returning true; the default gives 15 seconds.
     */
    private fun waitFor(timeout: Long = 15000, condition: () -> Boolean) = rule.waitUntil(timeout) {
        // Time passes on the main looper, where the page's waits run.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        condition()
    }

    /**
     * hasText without substring matches whole texts only, so this is true only when some node's
     * text is exactly text.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun reopenAtEpisodeRetryPlaySecondEpisodeAndSpeed() {
        // Last watched: the third episode of the second line, whose watch page names no stream.
        runBlocking {
            // lastHistoryTime puts the row in Main's history, and lastLineId 2 with lastEpisodeId
            // 3 makes the page reopen there, which is why /watch/7001/2/3.html is the page counted
            // below.
            dao.modify(CartoonInfo("7001", XifanSource.KEY, name = "魔法少女 第1季", lastHistoryTime = 1, lastLineId = "2", lastEpisodeId = "3"))
        }
        waitFor { shown("魔法少女 第1季") }
        rule.onNodeWithText("魔法少女 第1季").performClick()
        waitFor { shown("url 解析失败") }
        // Exactly one request means the failure came from a single load, with no retry of its own.
        assertEquals(1, stub.requests.count { it == "/watch/7001/2/3.html" })
        rule.onNodeWithText("点击重试").performClick()
        // Both halves are needed: the count of 2 proves the retry fetched the same watch page
        // again, and the message proves it failed the same way.
        waitFor { stub.requests.count { it == "/watch/7001/2/3.html" } == 2 && shown("url 解析失败") }

        rule.onNodeWithText("第2集").performClick()
        // The player asks the stream the watch page names.
        waitFor { "/media/7001/2/2.mp4" in stub.requests }
        val info = runBlocking { dao.findById(XifanSource.KEY, "7001")!! }
        // The switch is stored: line stays 2, episode becomes 2 and its label 第2集; the !! above
        // fails the test if the row is gone.
        assertEquals(listOf("2", "2", "第2集"), listOf(info.lastLineId, info.lastEpisodeId, info.lastEpisodeLabel))

        rule.onNodeWithText("倍速").performClick()
        rule.onNodeWithText("1.5X").performClick()
        // The chosen speed replaces the 倍速 label, so the test needs 1.5X shown and 倍速 gone to know
        // the choice took effect.
        waitFor { shown("1.5X") && !shown("倍速") }

        // Star puts it in the local collection; Main's history shows the episode.
        rule.onNodeWithText("已开始小窗").performClick()
        // The database is polled because the click shows nothing here; a starTime above 0 is what
        // this test treats as collected.
        waitFor { runBlocking { dao.findById(XifanSource.KEY, "7001")!!.starTime > 0 } }
        rule.onNodeWithContentDescription("back").performClick()
        // Substring match, because on Main the episode label may sit inside a longer text; 本地收藏
        // shows the collection section is there too.
        waitFor { rule.onAllNodes(hasText("第2集", substring = true)).fetchSemanticsNodes().isNotEmpty() && shown("本地收藏") }
    }

    @Test
    fun settingsTurnOnFullScreenAndTabletModeThenFollowTheScreen() {
        runBlocking { dao.modify(CartoonInfo("7001", XifanSource.KEY, name = "魔法少女 第1季", lastHistoryTime = 1)) }
        // Settings: 平板模式 and 自动全屏 always on.
        rule.onNodeWithContentDescription("设置").performClick()
        rule.onNodeWithText("外观设置").performClick()
        // The first 总是开启 on this page is taken to be the tablet-mode choice; the test relies on
        // node order.
        rule.onAllNodesWithText("总是开启")[0].performClick()
        // The first clickable node is taken to be the close control that returns to the list of
        // settings.
        rule.onAllNodes(hasClickAction())[0].performClick()
        rule.onNodeWithText("播放器设置").performClick()
        rule.onAllNodesWithText("总是开启")[0].performClick()
        Espresso.pressBack()

        // The episode starts full screen; back leaves it, and the lines stand beside the player.
        waitFor { shown("魔法少女 第1季") }
        rule.onNodeWithText("魔法少女 第1季").performClick()
        waitFor { "/media/7001/1/1/index.m3u8" in stub.requests }
        // Full screen is checked by absence: the 线路一 line list is not shown while the stream
        // loads.
        assertFalse(shown("线路一"))
        Espresso.pressBack()
        waitFor { shown("线路一") }
        val width = rule.onAllNodes(isRoot())[0].fetchSemanticsNode().size.width
        // Left edge at or past half the root width means the line list stands to the right of the
        // player; with a 1000 px root it needs left >= 500.
        assertTrue(rule.onNodeWithText("线路一").fetchSemanticsNode().boundsInRoot.left >= width / 2)

        // 自动: full screen in landscape, from the start.
        Espresso.pressBack()
        rule.onNodeWithContentDescription("设置").performClick()
        rule.onNodeWithText("播放器设置").performClick()
        rule.onNodeWithText("自动").performClick()
        Espresso.pressBack()
        // The qualifiers switch the emulated configuration to landscape, and recreate restarts the
        // activity so it reads them.
        RuntimeEnvironment.setQualifiers("+land")
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("魔法少女 第1季").performClick()
        // A count of 2 means this second open asked for the stream again, rather than the first
        // request being counted.
        waitFor { stub.requests.count { it == "/media/7001/1/1/index.m3u8" } == 2 }
        assertFalse(shown("线路一"))
    }
}
