/*
 * Checks that the tablet-mode and automatic-full-screen choices made in the settings UI are stored
 * and read back after the app starts again. The empty compose rule attaches to whichever activity
 * ActivityScenario launches, so one rule serves both launches. Between them App.onCreate runs
 * again to build a new Koin, whose preferences are checked, and the second launch checks that the
 * UI shows the stored choices as selected.
 */
package org.evlaro.next

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.evlaro.next.shared.preference.AndroidPlayerPreference
import org.evlaro.next.shared.preference.MainPreference
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun openSettingsPage(page: String) {
        rule.onNodeWithContentDescription("设置").performClick()
        rule.onNodeWithText(page).performClick()
    }

    @Test
    fun choicesAreKeptAcrossARestart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettingsPage("外观设置")
            rule.onAllNodesWithText("总是开启")[0].performClick()
            // The settings icon is gone and 平板模式 is on screen, so the page stays open after the
            // choice.
            rule.onNodeWithContentDescription("设置").assertDoesNotExist()
            rule.onNodeWithText("平板模式").assertExists()
            // The close icon goes back to the list of settings.
            rule.onAllNodes(hasClickAction())[0].performClick()
            rule.onNodeWithText("播放器设置").performClick()
            rule.onAllNodesWithText("总是开启")[0].performClick()
        }
        // Start the app again: a new Koin with preferences read from storage.
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val koin = GlobalContext.get()
        // Read from the Koin the second onCreate built, so these values come from storage rather
        // than from objects of the first launch.
        assertEquals(MainPreference.TabletMode.ENABLE, koin.get<MainPreference>().tabletMode.get())
        assertEquals(AndroidPlayerPreference.AutoFullScreeMode.ENABLE, koin.get<AndroidPlayerPreference>().autoFullScreenMode.get())
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettingsPage("外观设置")
            // Index 1 among selectable nodes is taken to be 总是开启; its being selected shows the
            // stored value reached the UI.
            rule.onAllNodes(isSelectable())[1].assertIsSelected()
            rule.onAllNodes(hasClickAction())[0].performClick()
            rule.onNodeWithText("播放器设置").performClick()
            rule.onAllNodes(isSelectable())[1].assertIsSelected()
        }
    }
}
