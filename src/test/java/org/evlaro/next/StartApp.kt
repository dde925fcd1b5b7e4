package org.evlaro.next

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.hasText
import kotlinx.coroutines.runBlocking
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao
import org.junit.Rule
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): launches MainActivity under Robolectric, draws its first screen to
 * target/screen-main.png and prints the texts on it; with -Dsample the database gets a few cartoons first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        if (System.getProperty("sample") != null) {
            runBlocking {
                GlobalContext.get().get<CartoonInfoDao>().modify(listOf(
                    CartoonInfo("1", "sample", name = "示例番剧一", lastHistoryTime = 3, lastEpisodeLabel = "第3集", starTime = 1),
                    CartoonInfo("2", "sample", name = "示例番剧二", lastHistoryTime = 2, lastEpisodeLabel = "第1集"),
                    CartoonInfo("3", "sample", name = "示例番剧三", starTime = 2, tagsIdListString = "追番"),
                ))
            }
            rule.waitUntil(5000) { rule.onAllNodes(hasText("示例番剧一")).fetchSemanticsNodes().isNotEmpty() }
        }
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screen", "target/screen-main.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
        println("texts: " + texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).joinToString(" | "))
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() } +
            node.children.flatMap { texts(it) }
}
