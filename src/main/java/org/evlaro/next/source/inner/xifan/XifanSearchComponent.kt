/*
 * Searches the Xifan site by scraping its HTML search page. Keys are page numbers as text,
 * starting from firstKey "1", and each call returns the next key along with the covers found. The
 * host comes from the source's preferences, with a default, so one setting drives both the request
 * and the cover links built from it.
 */
package org.evlaro.next.source.inner.xifan

import com.fleeksoft.ksoup.Ksoup
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLProtocol
import io.ktor.http.path
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.lib.utils.withResult
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.source.api.component.BaseComponent
import org.evlaro.next.shared.source.api.component.search.SearchComponent
import org.evlaro.next.shared.source.api.utils.PreferenceHelper
import org.koin.core.component.inject

class XifanSearchComponent : BaseComponent(), SearchComponent {

    internal val ktorClient: HttpClient by inject()

    internal val prefHelper: PreferenceHelper by inject()

    override fun firstKey(): String = "1"

    /**
     * The site's search page [key]: one card a cartoon, whose link names the cartoon's page; an empty page ends
     * the results.
     */
    override suspend fun search(keyword: String, key: String): DataState<Pair<String?, List<CartoonCover>>> = withResult {
        val domain = prefHelper.get("host", "dm.xifanacg.com")
        // The key is parsed only to compute the next key; the request sends the key text as it is.
        val page = key.toInt()
        val text = ktorClient.get {
            url {
                protocol = URLProtocol.HTTPS
                host = domain
                path("search.html")
                parameters.append("wd", keyword)
                parameters.append("page", key)
            }
        }.bodyAsText()
        val covers = Ksoup.parse(text).select("div.search-list div.search-box").mapNotNull { box ->
            val link = box.selectFirst("a.search-title") ?: return@mapNotNull null
            // The link's last path segment without ".html" is the cartoon id: an href ending in
            // "/bangumi/7002.html" gives "7002". Boxes without a title link are skipped.
            val id = link.attr("href").substringAfterLast("/").removeSuffix(".html")
            CartoonCover(
                id = id,
                source = XifanSource.KEY,
                url = "https://$domain/bangumi/$id.html",
                name = link.text(),
            )
        }
        (if (covers.isEmpty()) null else (page + 1).toString()) to covers
    }
}
