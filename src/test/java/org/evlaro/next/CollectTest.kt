/*
 * Robolectric tests of collecting a cartoon, both locally with tags and on Bangumi. They drive the
 * real MainActivity and also CartoonCollectVM directly. Each test instance starts a local Bangumi
 * stub server and writes its address into the "bangumi" preferences before the compose rule
 * launches the activity. Results are checked in the Room DAO, in the view model's state, and in
 * what the stub server records. The stub is stopped after each test.
 */
package org.evlaro.next

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import kotlinx.coroutines.runBlocking
import org.evlaro.next.shared.compose.common.collect_dialog.CartoonCollectVM
import org.evlaro.next.shared.data.bangumi.BgmSubject
import org.evlaro.next.shared.data.bangumi.toCartoonCover
import org.evlaro.next.shared.data.cartoon.CartoonTag
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao
import org.evlaro.next.stubs.BangumiStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectTest {

    private val stub = BangumiStubServer().start().also { stub ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        // commit, not apply, so the write finishes synchronously before the rule starts
        // MainActivity.
        context.getSharedPreferences("bangumi", Context.MODE_PRIVATE).edit().putString("api_url", stub.url).commit()
    }

    // Robolectric's native graphics set up their JNI class references here, on the main thread, before
    // pictures are decoded on others.
    private val loaded = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).also { it.copyPixelsToBuffer(ByteBuffer.allocate(4)) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = stub.stop()

    /**
     * Picks the stub's subject by its Chinese name; first throws if the stub has no such subject.
     */
    private val subject = stub.subjects.first { it.nameCn == "机动战士 第1季" }
    /**
     * The cover is built only from the subject's id and names. The !! fails the test during
     * construction if no cover comes out.
     */
    private val cover = BgmSubject(subject.id, subject.name, subject.nameCn).toCartoonCover()!!

    /**
     * Polls for up to 10 s until some node's text contains text. It idles the main looper on each
     * poll so that posted main-thread work runs.
     */
    private fun waitFor(text: String) = rule.waitUntil(10000) {
        ShadowLooper.idleMainLooper()
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(10000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    /**
     * Reads the row for the cover's source and id straight from the DAO held by Koin; the result
     * is null while nothing is stored.
     */
    private fun stored() = runBlocking { GlobalContext.get().get<CartoonInfoDao>().findById(cover.source, cover.id) }

    @Test
    fun ticksTwoLocalTagsFromTheDetailPage() {
        rule.onNodeWithContentDescription("番剧搜索").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("机动战士")
        rule.onNodeWithContentDescription("搜索").performClick()
        waitFor("机动战士 第1季")
        rule.onNodeWithText("机动战士 第1季").performClick()
        waitFor("观后感")
        rule.onNodeWithContentDescription("收藏").performClick()
        waitFor("番组计划")
        rule.onNodeWithText("默认").performClick()
        // Each tick is saved on its own: after the first tick, only the default tag is stored.
        waitUntil { stored()?.tags == listOf(CartoonTag.DEFAULT) }
        rule.onNodeWithText("番组计划").performClick()
        waitUntil { stored()?.tags == listOf(CartoonTag.DEFAULT, CartoonTag.BANGUMI) }

        // Backs out of the dialog, the detail page and the search page to reach the home page's
        // local collection.
        Espresso.pressBack()
        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNodeWithText("本地收藏").performClick()
        waitFor("机动战士 第1季")
        rule.onNodeWithText("番组计划").performClick()
        waitFor("机动战士 第1季")
        // The card's cover is the subject's picture, asked of the stand-in and drawn in its colour.
        val picture = "/pic/subject/${subject.id}.png"
        waitUntil { picture in stub.picturesAsked }
        // Draws the whole window into a bitmap. For each card labelled with the subject's name, it
        // samples the pixel at the card's horizontal middle, a quarter of its height down. The
        // wait passes once one pixel matches the colour the stub paints that picture in.
        waitUntil {
            val window = rule.activity.window.decorView
            val screen = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
            rule.onAllNodes(hasContentDescription(subject.nameCn)).fetchSemanticsNodes().any { card ->
                val at = card.boundsInWindow
                screen.getPixel(at.center.x.toInt(), (at.top + at.height / 4).toInt()) == stub.colourOf(picture)
            }
        }
    }

    @Test
    fun bangumiChoiceIsPendingUntilTheServerAnswers() {
        // A token in the account preferences makes the app logged in; the stub issues one it will
        // accept.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("bangumi_account", Context.MODE_PRIVATE)
            .edit().putString("access_token", stub.newToken()).commit()
        stub.collections[subject.id] = 3
        // The account read its token when the app started: start it again.
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val vm = CartoonCollectVM(cover)
        // The first collection read from the stub gives selection 3, the value set just above.
        waitUntil { vm.logic.value.bangumiState?.selection == 3 }

        val gate = CountDownLatch(1)
        // The stub holds back its answer to the update until the latch is counted down, so the
        // update stays pending.
        stub.collectionGate = gate
        vm.onBangumiTypeChange(2)
        // A second choice while the first is pending is ignored.
        vm.onBangumiTypeChange(5)
        // While the update is pending, the new choice sits in updatingSelection, and selection
        // keeps the server's last value.
        assertEquals(2, vm.logic.value.bangumiState?.updatingSelection)
        assertEquals(3, vm.logic.value.bangumiState?.selection)
        gate.countDown()
        // Once the stub is released, the pending marker clears, the selection takes the new value,
        // and the stub records it.
        waitUntil { vm.logic.value.bangumiState?.updatingSelection == null }
        assertEquals(2, vm.logic.value.bangumiState?.selection)
        assertEquals(2, stub.collections[subject.id])

        // Ticking a tag stars the cartoon; unticking the last takes it out of the collection.
        vm.onLocalTagChange(CartoonTag.DEFAULT)
        waitUntil { vm.logic.value.localState.selection == setOf(CartoonTag.DEFAULT) }
        vm.onLocalTagChange(CartoonTag.DEFAULT)
        waitUntil { vm.logic.value.localState.selection.isEmpty() }
        // Unticking does not delete the row: the row stays, with starTime 0.
        assertEquals(0L, stored()?.starTime)
    }

    @Test
    fun loggedOutHasNoBangumiSection() {
        val vm = CartoonCollectVM(cover)
        // Waiting for the tag list makes sure the view model has loaded before the absent Bangumi
        // state is checked.
        waitUntil { vm.logic.value.localState.tagList == listOf(CartoonTag.DEFAULT, CartoonTag.BANGUMI) }
        assertNull(vm.logic.value.bangumiState)
    }
}
