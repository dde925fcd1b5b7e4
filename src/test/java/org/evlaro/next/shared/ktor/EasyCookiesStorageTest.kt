/*
 * Checks EasyCookiesStorage's matching by host and path, expiry, Max-Age deletion, replacement by
 * name and its file at filesDir/ktor/cookies. The single test adds cookies in order and reads them
 * through get, getAllCookies and the file text, so each step depends on the adds before it.
 */
package org.evlaro.next.shared.ktor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.util.date.GMTDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EasyCookiesStorageTest {

    private val storage = EasyCookiesStorage()
    /**
     * Read once; expiry dates one second before it are already past when used.
     */
    private val now = System.currentTimeMillis()

    private fun names(url: String) = runBlocking { storage.get(Url(url)).map { "${it.name}=${it.value}" } }

    @Test
    fun matchingExpiryMaxAgeAndReplacement() = runBlocking {
        val site = Url("https://a.example.com/list")
        // No domain: bound to the request's host.
        storage.addCookie(site, Cookie("sid", "1", path = "/"))
        // Expired on arrival, so it is never returned.
        storage.addCookie(site, Cookie("old", "x", path = "/", expires = GMTDate(now - 1000)))
        // Path /user limits it to paths under /user: absent at /, present at /user/1.
        storage.addCookie(site, Cookie("deep", "d", path = "/user", domain = "a.example.com"))
        // Same name, host and path as the first sid, so it replaces it with value 2.
        storage.addCookie(site, Cookie("sid", "2", path = "/"))
        storage.addCookie(Url("https://b.example.com/"), Cookie("other", "o", path = "/"))

        assertEquals(listOf("sid=2"), names("https://a.example.com/"))
        // The expected order follows the order the two cookies were stored.
        assertEquals(listOf("sid=2", "deep=d"), names("https://a.example.com/user/1"))
        assertEquals(listOf("other=o"), names("https://b.example.com/"))
        // The expired cookie was dropped from the file when the next one came.
        val file = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "ktor/cookies").readText()
        assertFalse(file.contains("\"old\""))
        // The second sid replaced the first in the file.
        assertEquals(1, file.lines().count { "\"sid\"" in it })
        assertEquals(listOf("sid", "deep", "other"), storage.getAllCookies().map { it.name })
        // Max-Age with no expiry date: 0 deletes the cookie.
        storage.addCookie(site, Cookie("sid", "", path = "/", maxAge = 0))
        assertEquals(listOf("deep=d"), names("https://a.example.com/user/1"))

        // Drops everything stored before; within the new list the later k replaces the earlier and
        // the expired one is left out.
        storage.replaceAllCookies(listOf(
            Cookie("k", "1", domain = "c.example.com", path = "/"),
            Cookie("k", "2", domain = "c.example.com", path = "/"),
            Cookie("gone", "g", domain = "c.example.com", path = "/", expires = GMTDate(now - 1000)),
        ))
        assertEquals(listOf("k=2"), storage.getAllCookies().map { "${it.name}=${it.value}" })
        assertEquals(listOf("k=2"), names("https://c.example.com/"))
    }
}
