/*
 * A Robolectric test of the home page's history and local collection, seeded with five DAO rows.
 * Four rows belong to source "s", with different history and star times, and one is a Bangumi row.
 * The test opens a detail page, selects and deletes history rows, searches the history, clears it,
 * and filters the collection by tag, checking both the screen and the DAO.
 */
package org.evlaro.next

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao
import org.evlaro.next.shared.source.bangumi.BangumiSource
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val dao: CartoonInfoDao get() = GlobalContext.get().get()

    /**
     * History runs from the highest lastHistoryTime: 戊 400, 甲 300, 乙 200, 丙 100; 丁 sets no history
     * time. 甲, 丙 and 丁 are starred, and 甲 and 丁 carry the 追番 tag.
     */
    @Before
    fun seed() = runBlocking {
        dao.modify(listOf(
            CartoonInfo("a", "s", name = "甲", lastHistoryTime = 300, starTime = 1, tagsIdListString = "追番"),
            CartoonInfo("b", "s", name = "乙", lastHistoryTime = 200),
            CartoonInfo("c", "s", name = "丙", lastHistoryTime = 100, starTime = 2),
            CartoonInfo("d", "s", name = "丁", starTime = 3, tagsIdListString = "追番"),
            CartoonInfo("1", BangumiSource.KEY, name = "戊", lastHistoryTime = 400),
        ))
    }

    private fun history() = runBlocking { dao.flowHistory().first().map { it.name } }

    private fun waitFor(text: String) = rule.waitUntil(5000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun historySelectionDeleteClearAndCollection() {
        waitFor("甲")
        // A cartoon of a source that shows details opens its detail page.
        rule.onNodeWithText("戊").performClick()
        waitFor("评论")
        rule.onNodeWithContentDescription("返回").performClick()
        waitFor("甲")
        // No selection: the rows offer their delete buttons, no check boxes.
        rule.onAllNodes(isToggleable()).assertCountEquals(0)
        rule.onNodeWithText("甲").performTouchInput { longClick() }
        // With a selection, a tap selects too.
        rule.onNodeWithText("乙").performClick()
        // The long-pressed 甲 and the tapped 乙 are the two toggled-on rows.
        rule.onAllNodes(isToggleable() and isOn()).assertCountEquals(2)
        rule.onNodeWithContentDescription("delete").performClick()
        rule.onNodeWithText("确定").performClick()
        // Deleting 甲 and 乙 from history leaves 戊 followed by 丙.
        rule.waitUntil(5000) { history() == listOf("戊", "丙") }
        rule.waitUntil(5000) { rule.onAllNodes(hasText("甲")).fetchSemanticsNodes().isEmpty() }

        rule.onNodeWithContentDescription("搜索").performClick()
        rule.onNodeWithText("请输入关键字搜索").performTextInput("丙")
        rule.onNodeWithText("戊").assertDoesNotExist()
        // The text field also shows 丙, so the match is narrowed to nodes without a set-text
        // action.
        rule.onNode(hasText("丙") and !hasSetTextAction()).assertExists()
        rule.onNodeWithContentDescription("返回").performClick()

        rule.onNodeWithContentDescription("清空").performClick()
        rule.onNodeWithText("确定").performClick()
        rule.waitUntil(5000) { history().isEmpty() }
        waitFor("空空如也")

        rule.onNodeWithText("本地收藏").performClick()
        // Rows deleted from history keep their stars, so the local collection still holds 甲, 丙 and
        // 丁.
        waitFor("丙")
        rule.onNodeWithText("追番").performClick()
        // The 追番 filter keeps 甲 and 丁, the two rows with that tag, and hides 丙.
        waitFor("丁")
        rule.onNodeWithText("甲").assertExists()
        rule.onNodeWithText("丙").assertDoesNotExist()
        assertEquals(3, runBlocking { dao.flowCollectionLocal().first().size })
    }
}
