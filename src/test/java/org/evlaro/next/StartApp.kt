package org.evlaro.next

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.platform.ViewRootForTest
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import org.evlaro.next.stubs.BangumiStubServer
import org.evlaro.next.stubs.XifanStubServer
import org.evlaro.next.source.inner.xifan.XifanSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao
import org.evlaro.next.shared.source.bangumi.BangumiSource
import org.junit.Rule
import org.robolectric.shadows.ShadowLooper
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.ByteBuffer

/**
 * The start command (see README): launches MainActivity under Robolectric, draws its first screen to
 * target/screen-main.png and prints the texts on it; with -Dsample the database gets a few cartoons first,
 * with -Dsearch=keyword it searches for the keyword, on the Bangumi stand-in it starts, and with -Dopen too it
 * opens the first result; with -Dlogin it logs in to the Bangumi stand-in from Main's account card; with -Dsample
 * -Dplay it opens the sample's Xifan cartoon and plays the second episode of its second line from the Xifan
 * stand-in; with -Dopen -Dfind it plays the opened Bangumi subject, whose media page looks for play sources.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    // The app reaches the Bangumi stand-in through its "bangumi" preferences.
    private val bangumi = BangumiStubServer().start().also { stub ->
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("bangumi", Context.MODE_PRIVATE)
            .edit().putString("api_url", stub.url).putString("handler", stub.url)
            .putString("app_id", stub.appId).putString("app_secret", stub.appSecret).commit()
    }

    // The Xifan source reaches its stand-in through its "host" preference (see serve).
    private val xifan = XifanStubServer().serve(ApplicationProvider.getApplicationContext())

    // Robolectric's native graphics set up their JNI class references here, on the main thread, before
    // pictures are decoded on others.
    private val loaded = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).also { it.copyPixelsToBuffer(ByteBuffer.allocate(4)) }

    /**
     * The rule launches MainActivity only after the fields above are set, so the servers'
     * addresses are already stored.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        if (System.getProperty("sample") != null) {
            runBlocking {
                // Bangumi subjects of the stand-in, so that opening one shows its detail page.
                val (first, second, third) = bangumi.subjects
                // lastHistoryTime orders the history: first (3), second (2), then the Xifan
                // cartoon (1). The third has no history, only a star and the 追番 tag.
                GlobalContext.get().get<CartoonInfoDao>().modify(listOf(
                    CartoonInfo(first.id.toString(), BangumiSource.KEY, name = first.nameCn, lastHistoryTime = 3, lastEpisodeLabel = "第3集", starTime = 1),
                    CartoonInfo(second.id.toString(), BangumiSource.KEY, name = second.nameCn, lastHistoryTime = 2, lastEpisodeLabel = "第1集"),
                    CartoonInfo(third.id.toString(), BangumiSource.KEY, name = third.nameCn, starTime = 2, tagsIdListString = "追番"),
                    CartoonInfo(xifan.cartoons[0].id, XifanSource.KEY, name = xifan.cartoons[0].name, lastHistoryTime = 1),
                ))
            }
            rule.waitUntil(5000) { rule.onAllNodes(hasText(bangumi.subjects[0].nameCn)).fetchSemanticsNodes().isNotEmpty() }
            // -Dopen without -Dsearch: open the first cartoon of the history.
            if (System.getProperty("open") != null && System.getProperty("search") == null) {
                // The first subject is both in the history and starred, so its name can show more
                // than once. The first node is taken.
                rule.onAllNodes(hasText(bangumi.subjects[0].nameCn))[0].performClick()
                rule.waitUntil(10000) { rule.onAllNodes(hasText("观后感", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            }
        }
        // -Dplay: the Xifan cartoon of the history, the second episode of its second line.
        if (System.getProperty("play") != null) {
            // The last of the nodes showing the Xifan name is clicked.
            rule.onAllNodes(hasText(xifan.cartoons[0].name)).onLast().performClick()
            waitWithTime { rule.onAllNodes(hasText("线路二")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("线路二").performClick()
            rule.onNodeWithText("第2集").performClick()
            // The path shows that cartoon 7001's second line (2) and second episode (2) were
            // fetched.
            waitWithTime { "/media/7001/2/2.mp4" in xifan.requests }
            println("played: " + xifan.requests.filter { it.startsWith("/watch/") || it.startsWith("/media/") })
        }
        // -Dfind (after -Dopen): play from the detail page, which opens the media page's finder.
        if (System.getProperty("find") != null) {
            rule.onNodeWithContentDescription("播放").performClick()
            // 1/1 means the finder has searched the only play source it has.
            waitWithTime { rule.onAllNodes(hasText("已搜索 1/1 个番源")).fetchSemanticsNodes().isNotEmpty() }
        }
        // -Dlogin: log in to Bangumi from Main's account card.
        if (System.getProperty("login") != null) {
            rule.onNodeWithText("登录 番组计划").performClick()
            rule.waitUntil(10000) {
                // Runs the main looper's pending tasks on each check, so work posted there during
                // login goes on.
                ShadowLooper.idleMainLooper()
                rule.onAllNodes(hasText(bangumi.account.nickname)).fetchSemanticsNodes().isNotEmpty()
            }
        }
        System.getProperty("search")?.let { keyword ->
            rule.onNodeWithContentDescription("番剧搜索").performClick()
            rule.onNode(hasSetTextAction()).performTextReplacement(keyword)
            rule.onNodeWithContentDescription("搜索").performClick()
            // The search field itself holds the keyword, so a second matching node means at least
            // one result has come.
            rule.waitUntil(10000) { rule.onAllNodes(hasText(keyword, substring = true)).fetchSemanticsNodes().size > 1 }
            // -Dopen: open the first result.
            if (System.getProperty("open") != null) {
                // Index 1 skips the text field and takes the first result.
                rule.onAllNodes(hasText(keyword, substring = true))[1].performClick()
                rule.waitUntil(10000) { rule.onAllNodes(hasText("观后感", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            }
        }
        // Covers and avatars load off the main thread: give them a moment before drawing.
        Thread.sleep(1000)
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Every window: the activity's, then a sheet or dialog over it.
        val roots = rule.onAllNodes(isRoot()).fetchSemanticsNodes()
        // Dialogs and sheets have their own roots. Each window is drawn once, at its place on
        // screen, over the activity's.
        roots.mapNotNull { (it.root as? ViewRootForTest)?.view?.rootView }.distinct().forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        // -Dscreen sets another output path.
        val file = File(System.getProperty("screen", "target/screen-main.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
        println("texts: " + rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }.joinToString(" | "))
        bangumi.stop()
        xifan.stop()
    }

    // Lets time pass on the main looper, where the media page's waits run.
    private fun waitWithTime(condition: () -> Boolean) = rule.waitUntil(20000) {
        // Each check advances the main looper by 50 ms, so delayed tasks there come due within the
        // 20 s limit.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        condition()
    }

    /**
     * Texts and content descriptions of a node, then depth first those of its children, with blank
     * ones dropped.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() } +
            node.children.flatMap { texts(it) }
}
