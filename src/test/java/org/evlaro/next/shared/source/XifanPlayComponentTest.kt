package org.evlaro.next.shared.source

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.source.api.component.play.PlayComponent
import org.evlaro.next.source.inner.xifan.XifanSource
import org.evlaro.next.stubs.XifanStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class XifanPlayComponentTest {

    private val stub = XifanStubServer().serve(ApplicationProvider.getApplicationContext())

    private val component = GlobalContext.get().get<SourceCase>().get(XifanSource.KEY)!!.component<PlayComponent>()!!

    @After
    fun stop() = stub.stop()

    // The web view works on the main looper, which this test thread runs.
    private fun <T> run(block: suspend () -> T): T = runBlocking {
        // Runs the block off the test thread and gives it 20 seconds.
        val job = async(Dispatchers.IO) { withTimeout(20000) { block() } }
        // Idles the main looper every 10 ms until the job ends; otherwise work posted to the main
        // looper would never run while this thread is held in runBlocking.
        while (!job.isCompleted) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // await rethrows any failure of the block, including the timeout.
        job.await()
    }

    @Test
    fun linesEpisodesAndStreams() {
        val index = CartoonIndex("7001", XifanSource.KEY)
        val lines = (run { component.getPlayLines(index) } as DataState.Ok).data
        // Tabs and lists are paired by position.
        assertEquals(listOf("线路一", "线路二"), lines.map { it.title })
        assertEquals(listOf("1", "2"), lines.map { it.id })
        assertEquals(12, lines[1].episodes.size)
        assertEquals("第2集", lines[1].episodes[1].title)
        // Episode ids count from 1, orders from 0.
        assertEquals("1", lines[0].episodes[0].id)
        assertEquals(0, lines[0].episodes[0].order)

        // url= of the frame, HLS by its suffix.
        val hls = (run { component.getPlayInfo(index, lines[0], lines[0].episodes[0]) } as DataState.Ok).data
        assertEquals("https://${stub.host}/media/7001/1/1/index.m3u8", hls.url)
        // The .m3u8 url is reported as video-hls, the .mp4 one below as video-normal.
        assertEquals("video-hls", hls.sourceLine)
        val mp4 = (run { component.getPlayInfo(index, lines[1], lines[1].episodes[1]) } as DataState.Ok).data
        assertEquals("https://${stub.host}/media/7001/2/2.mp4", mp4.url)
        assertEquals("video-normal", mp4.sourceLine)

        // A frame without url= is an error.
        val none = run { component.getPlayInfo(index, lines[1], lines[1].episodes[2]) }
        // The message is checked as well, since the play page shows it.
        assertTrue(none is DataState.Error && none.errorMsg == "url 解析失败")
    }
}
