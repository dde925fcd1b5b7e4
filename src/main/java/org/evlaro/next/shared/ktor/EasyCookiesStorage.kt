/*
 * Stores HTTP cookies for Ktor clients in a JSON-lines file named cookies under the path
 * provider's ktor folder. The file location and its helper are created lazily in the companion
 * object and shared by every instance. addCookie fills in a missing domain, turns Max-Age into an
 * expiry and merges the result into the file. get picks the stored cookies that match a request
 * URL. getAllCookies and replaceAllCookies work on the whole list, dropping expired and duplicate
 * entries.
 */
package org.evlaro.next.shared.ktor

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.matches
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.util.date.GMTDate
import kotlin.time.Clock
import org.evlaro.next.lib.store.file_helper.json.JsonlFileHelper
import org.evlaro.next.lib.unifile.UFD
import org.evlaro.next.lib.utils.pathProvider

@Suppress("UNCHECKED_CAST")
class EasyCookiesStorage : CookiesStorage {
    companion object {
        private val folder: UFD by lazy {
            pathProvider.getFilePath("ktor")
        }

        private val jsonlFileHelper by lazy {
            JsonlFileHelper<Cookie>(
                folder = folder,
                fileName = "cookies",
                itemClass = Cookie::class,
            )
        }
    }

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        val normalizedCookie = if (cookie.domain == null) {
            cookie.copy(domain = requestUrl.host)
        } else {
            cookie
        }.let {
            // Max-Age wins over Expires: it is kept as the date it gives, so 0 or less ends the
            // cookie.
            val age = it.maxAge ?: return@let it
            // For example, Max-Age 3600 read at epoch millis 1000000 gives an expiry of 4600000.
            // Max-Age 0 gives an expiry equal to now, which the filter below drops.
            it.copy(expires = GMTDate(Clock.System.now().toEpochMilliseconds() + age * 1000L))
        }
        // Each add replaces the cookie of the same name, domain and path and drops expired cookies,
        // so the file does not grow with stale entries.
        jsonlFileHelper.update { currentLst ->
            (currentLst + normalizedCookie)
                .associateBy { "${it.name}|${it.domain.orEmpty()}|${it.path.orEmpty()}" }.values
                .filter { item ->
                    item.expires == null || item.expires!!.timestamp > Clock.System.now().toEpochMilliseconds()
                }
        }
    }

    override fun close() {
        // do nothing
    }

    override suspend fun get(requestUrl: Url): List<Cookie> {
        // Results are keyed by name in file order. If two matching cookies share a name, the later
        // one in the file is returned. A cookie whose match check throws is skipped.
        val matchedCookies = linkedMapOf<String, Cookie>()
        for (cookie in jsonlFileHelper.getSync()) {
            runCatching {
                if (!cookie.matches(requestUrl)) return@runCatching

                if (cookie.expires == null || cookie.expires!!.timestamp > Clock.System.now().toEpochMilliseconds()) {
                    matchedCookies[cookie.name] = cookie
                }
            }
        }
        return matchedCookies.values.toList()
    }

    suspend fun getAllCookies(): List<Cookie> {
        return normalizeCookies(jsonlFileHelper.get())
    }

    suspend fun replaceAllCookies(cookies: List<Cookie>) {
        jsonlFileHelper.setAndWait(normalizeCookies(cookies))
    }

    /**
     * associateBy keeps the last cookie for each name|domain|path key. Every expiry is compared
     * with one time taken at the start.
     */
    private fun normalizeCookies(cookies: List<Cookie>): List<Cookie> {
        val now = Clock.System.now().toEpochMilliseconds()
        return cookies
            .filter { cookie ->
                cookie.expires == null || cookie.expires!!.timestamp > now
            }
            .associateBy { cookie ->
                "${cookie.name}|${cookie.domain.orEmpty()}|${cookie.path.orEmpty()}"
            }
            .values
            .toList()
    }
}
