/*
 * Builds the play lines and episode lists for a cartoon by parsing its bangumi HTML page, and
 * finds a playable video URL for one episode by loading the watch page in a WebView and reading an
 * iframe's query string. Both methods read the host from preferences, falling back to a default,
 * and run inside withResult, so a thrown DataStateException becomes the returned DataState. The
 * 1-based line and episode ids that getPlayLines builds go straight into the watch path in
 * getPlayInfo, so the two numbering schemes must stay in step.
 */
package org.evlaro.next.source.inner.xifan

import com.fleeksoft.ksoup.Ksoup
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLProtocol
import io.ktor.http.buildUrl
import io.ktor.http.path
import kotlinx.coroutines.delay
import org.evlaro.next.lib.logger.logger
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.lib.utils.DataStateException
import org.evlaro.next.lib.utils.withResult
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.data.cartoon.Episode
import org.evlaro.next.shared.data.cartoon.PlayInfo
import org.evlaro.next.shared.data.cartoon.PlayerLine
import org.evlaro.next.shared.source.api.component.BaseComponent
import org.evlaro.next.shared.source.api.component.play.PlayComponent
import org.evlaro.next.shared.source.api.utils.NetworkHelper
import org.evlaro.next.shared.source.api.utils.PreferenceHelper
import org.evlaro.next.shared.source.api.utils.WebViewHelper
import org.koin.core.component.inject

class XifanPlayComponent: BaseComponent(), PlayComponent {
    private val logger = logger<XifanPlayComponent>()

    internal val ktorClient: HttpClient by inject()

    internal val networkHelper: NetworkHelper by inject()

    internal val prefHelper: PreferenceHelper by inject()

    internal val webViewHelper: WebViewHelper by inject()

    override suspend fun getPlayLines(cartoonIndex: CartoonIndex): DataState<List<PlayerLine>> = withResult {
        val domain = prefHelper.get("host", "dm.xifanacg.com")

        val response = ktorClient.get {
            url {
                protocol = URLProtocol.HTTPS
                host = domain
                path("bangumi", cartoonIndex.id + ".html")
            }
        }
        val text = response.bodyAsText()

        val document = Ksoup.parse(text)

        // 动漫-菜单
        // ｜——动漫-线路
        // ｜——动漫-集数列表
        // ｜——动漫-集数
        // ｜——动漫-线路
        // ｜——动漫-集数列表
        // ｜——动漫-集数 ...

        // 找到“线路”列表
        val lineElements = document.select("div.anthology.wow div.anthology-tab div.swiper-wrapper a.swiper-slide")
        // Tabs and episode lists are paired by position, so a tab's title only matches its
        // episodes if the page lists both in the same order.
        val tabs = lineElements.iterator()

        // 找到“集数列表”
        val episodeListElements = document.select("div.anthology-list-box div ul.anthology-list-play")
        val episodesList = episodeListElements.iterator()

        val playLines = mutableListOf<PlayerLine>()

        var lineIndex = 1
        // The loop stops at the shorter sequence: three tabs with two lists yield two lines, and
        // the extra tab is dropped.
        while (tabs.hasNext() && episodesList.hasNext()) {
            val lineName = tabs.next()
            val episodes = episodesList.next()

            val lineEpisodes = mutableListOf<Episode>()
            for ((index, episode) in episodes.children().withIndex()) {
                // The id is 1-based and the order is 0-based, so the third child gets id "3" and
                // order 2.
                lineEpisodes.add(Episode(id = (index + 1).toString(), title = episode.text(), order = index))
            }

            // Line ids are a 1-based counter, so the second pair parsed gets id "2".
            playLines.add(
                PlayerLine(
                    id = lineIndex++.toString(),
                    title = lineName.text(),
                    episodes = lineEpisodes
                )
            )
        }

        playLines
    }

    override suspend fun getPlayInfo(
        cartoonIndex: CartoonIndex,
        playerLine: PlayerLine,
        episode: Episode
    ): DataState<PlayInfo> = withResult {
        val domain = prefHelper.get("host", "dm.xifanacg.com")
        val url = buildUrl {
            protocol = URLProtocol.HTTPS
            host = domain
            // For line "2" and episode "5", the path ends in watch/<id>/2/5.html.
            path("watch", cartoonIndex.id, playerLine.id, episode.id + ".html")
        }.toString()

        // A null from use means the page content could not be read, and it is turned into a
        // failure here.
        val content = webViewHelper.use { webView ->
            webView.loadUrl(url, networkHelper.defaultLinuxUA)

            // Each wait allows up to 2000 for resources that match these regex patterns, including
            // ones in subframes; the delay below gives the page time to finish rendering before
            // its content is read.
            webView.waitingForResourceLoaded(url = ".*play.*", waitingSubFrame = true, 2000)
            webView.waitingForResourceLoaded(url = ".*aplayer*", waitingSubFrame = true, 2000)

            delay(500)
            webView.getContent(2000)
        } ?: throw DataStateException("获取播放信息失败，可能是网络异常或页面加载超时")
        val element = Ksoup.parse(content).select("tbody td iframe").first()
        val src = element?.attr("src") ?: ""
        // For src "p?id=1&url=a.m3u8", the part after the last "?" splits into "id=1" and
        // "url=a.m3u8", and dropping "url=" leaves "a.m3u8"; the value is not URL-decoded.
        val videoUrl = src.split("?").last().split("&").firstOrNull { it.startsWith("url=") }?.substring(4) ?: ""

        if (videoUrl.isEmpty()) {
            throw DataStateException("url 解析失败")
        }

        // 判断 videoUrl 是否以 m3u8 结尾
        val isM3U8 = videoUrl.endsWith("m3u8")

        // The player kind depends only on the URL suffix, so a query string after "m3u8" selects
        // video-normal.
        PlayInfo(
            url = videoUrl,
            sourceLine = if (isM3U8) "video-hls" else "video-normal"
        )
    }
}
