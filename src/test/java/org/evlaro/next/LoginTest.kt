/*
 * Robolectric tests of the Bangumi login and of the web page's self-closing check, run against a
 * Bangumi stub server. Before the activity starts, the "bangumi" preferences point both the API
 * and the OAuth handler at the stub and give the app the stub's id and secret. As a result, the
 * whole authorize and token exchange runs locally. A latch lets a test hold back the stub's token
 * answer so the waiting state can be seen.
 */
package org.evlaro.next

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.evlaro.next.shared.foundation.snackbar.moeSnackBarHostState
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import org.evlaro.next.shared.compose.web.WebPage
import org.evlaro.next.shared.compose.web.WebPageParam
import org.evlaro.next.shared.localNavController
import org.evlaro.next.stubs.BangumiStubServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val stub = BangumiStubServer().start().also { stub ->
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("bangumi", Context.MODE_PRIVATE).edit()
            .putString("api_url", stub.url).putString("handler", stub.url)
            .putString("app_id", stub.appId).putString("app_secret", stub.appSecret).commit()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = stub.stop()

    // Idles the main looper too, where the login's answer comes back.
    private fun waitFor(text: String) = rule.waitUntil(10000) {
        ShadowLooper.idleMainLooper()
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    // The snackbar's messages as they show; the test clock would let one come and go between two looks.
    private val snackBars = mutableListOf<String>()

    /**
     * Runs for the activity's lifetime and records each non-null message as it becomes current.
     */
    private fun watchSnackBars() = rule.activity.lifecycleScope.launch {
        snapshotFlow { moeSnackBarHostState.currentSnackbarData?.visuals?.message }.collect { it?.let(snackBars::add) }
    }

    private fun waitForSnackBar(text: String) = rule.waitUntil(10000) {
        ShadowLooper.idleMainLooper()
        text in snackBars
    }

    @Test
    fun loginFromMainShowsTheUser() {
        val gate = CountDownLatch(1)
        // The stub holds back the token answer until gate is counted down, which keeps the page in
        // its waiting state.
        stub.tokenGate = gate
        watchSnackBars()
        rule.onNodeWithText("登录 番组计划").performClick()
        // While the token is fetched, the page says so and spins.
        waitFor("Waiting for access token")
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        gate.countDown()
        waitForSnackBar("Bangumi 授权成功")
        waitFor(stub.account.nickname)
        // Once logged in, the main page no longer has a node labelled 番剧搜索.
        rule.onNodeWithText("番剧搜索", useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun aWrongSecretEndsWithTheError() {
        // The stand-in now holds another secret for the app than the one the app was given.
        stub.appSecret = "another secret"
        watchSnackBars()
        rule.onNodeWithText("登录 番组计划").performClick()
        // The refused exchange fails with the server's error description, shown after the app's
        // error prefix; afterwards the login button is offered again.
        waitForSnackBar("授权错误： The client credentials are invalid")
        waitFor("登录 番组计划")
    }

    @Test
    fun webPageClosesItselfWhenItsCheckPasses() {
        lateinit var nav: NavHostController
        // Replaces the app's content with a two-route NavHost so the test can see when WebPage
        // leaves its route.
        rule.activity.setContent {
            nav = rememberNavController()
            CompositionLocalProvider(localNavController provides nav) {
                NavHost(nav, startDestination = "start") {
                    composable("start") {}
                    composable("web") {
                        // The page opens a stub subject URL with chii_sid as its check cookie; the
                        // tips text is what the test waits to see while it runs.
                        WebPage(WebPageParam("${stub.url}/v0/subjects/${stub.subjects[0].id}", checkCookie = "chii_sid", tips = "请稍候"))
                    }
                }
            }
        }
        // Waits for the first composition so that nav is assigned before it is used on the UI
        // thread.
        rule.waitForIdle()
        rule.runOnUiThread { nav.navigate("web") }
        waitFor("请稍候")
        // Passes once WebPage has popped itself back to the start route; the 20 s limit leaves
        // time for the page load and the check.
        rule.waitUntil(20000) { nav.currentDestination?.route == "start" }
    }
}
