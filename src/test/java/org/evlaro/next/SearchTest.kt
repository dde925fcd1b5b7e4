/*
 * Searches Bangumi subjects through MainActivity against BangumiStubServer, whose address goes
 * into the "bangumi" shared preferences under api_url before the activity starts. One test runs
 * through paging, the cookie round trip, an empty result, a failure with retry and opening a
 * detail page, switching the stub's failing flag to force the error.
 */
package org.evlaro.next

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import org.evlaro.next.stubs.BangumiStubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Started and configured in the initializer so the preference is committed before the rule
     * launches the activity; commit writes synchronously.
     */
    private val stub = BangumiStubServer().start().also { stub ->
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("bangumi", Context.MODE_PRIVATE)
            .edit().putString("api_url", stub.url).commit()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = stub.stop()

    /**
     * Waits up to 10 seconds for any node whose text contains text.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun search(keyword: String) {
        // Replaces the field's whole content, so each search starts from an empty query; onNode
        // fails if more than one node can set text.
        rule.onNode(hasSetTextAction()).performTextReplacement(keyword)
        rule.onNodeWithContentDescription("搜索").performClick()
    }

    @Test
    fun searchPagesEmptyAndError() {
        rule.onNodeWithContentDescription("番剧搜索").performClick()
        search("魔法少女")
        waitFor("魔法少女 第1季")
        rule.onNodeWithText("番组计划").assertExists()
        // The second page loads on scroll.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToIndex(19)
        waitFor("魔法少女 第21季")

        // The server's cookie comes back with the next request and is kept in the cookie file.
        assertTrue(stub.cookieHeaders.last().orEmpty().contains("chii_sid="))
        val cookies = File(rule.activity.filesDir, "ktor/cookies").readText()
        assertTrue(cookies.contains("chii_sid"))

        search("不存在的番剧")
        waitFor("空空如也")

        // With failing set every stub answer is a 500, which puts the page in its error state.
        stub.failing = true
        search("机动战士")
        waitFor("点击重试")
        // Cleared before the retry so that the retry succeeds.
        stub.failing = false
        rule.onNodeWithText("点击重试", substring = true).performClick()
        waitFor("机动战士 第1季")

        // A Bangumi result opens its detail page, with its reviews.
        rule.onNodeWithText("机动战士 第1季").performClick()
        waitFor("机动战士 第1季 观后感 1")
    }
}
