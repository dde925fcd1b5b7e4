// Stand-in for Android's WebView renderer, which Robolectric does not have: a Robolectric shadow that fetches
// the page over HTTP, follows redirects through the WebViewClient, reports the resources the page names and
// the page's end, sets the progress, keeps cookies in the CookieManager and answers evaluateJavascript with
// the page's HTML. It renders nothing. robolectric.properties registers it for the tests and the start.
package org.evlaro.next.stubs

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

@Implements(WebView::class)
class ShadowHttpWebView : ShadowWebView() {

    @RealObject
    private lateinit var realWebView: WebView

    private var page = ""
    private var pageUrl: String? = null
    private var pageProgress = 0

    // ShadowWebView's loadUrl(url) comes here too.
    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>?) {
        super.loadUrl(url, additionalHttpHeaders)
        load(url)
    }

    @Implementation
    override fun reload() {
        super.reload()
        pageUrl?.let { load(it) }
    }

    @Implementation
    override fun getUrl(): String? = pageUrl

    @Implementation
    protected fun getProgress(): Int = pageProgress

    @Implementation
    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        super.evaluateJavascript(script, resultCallback)
        // The script is ignored: the callback always gets the page's HTML as a JSON string, where
        // a real WebView runs the script and gives its result.
        resultCallback?.onReceiveValue(JSONObject.quote(page))
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun load(start: String) {
        val client = webViewClient ?: WebViewClient()
        val cookies = CookieManager.getInstance()
        pageProgress = 10
        client.onPageStarted(realWebView, start, null)
        try {
            fetch(client, cookies, start)
        } catch (e: IOException) {
            // As a browser does: an empty page after the error.
            page = ""
            pageProgress = 100
            // Unlike a real WebView, the client gets no onReceivedError here, only onPageFinished.
            client.onPageFinished(realWebView, start)
        }
    }

    private fun fetch(client: WebViewClient, cookies: CookieManager, start: String) {
        var url = start
        // A non-http URL, or more than ten redirects, ends the load without onPageFinished and
        // leaves progress at 10, where a real WebView reports an error.
        repeat(MAX_REDIRECTS) {
            if (!url.startsWith("http")) return
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            cookies.getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
            val code = connection.responseCode
            connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
                .forEach { cookies.setCookie(url, it) }
            if (code in 300..399) {
                val next = URI(url).resolve(connection.getHeaderField("Location")).toString()
                connection.disconnect()
                if (client.shouldOverrideUrlLoading(realWebView, request(next))) return
                url = next
                return@repeat
            }
            page = (if (code >= 400) connection.errorStream else connection.inputStream)?.use { it.readBytes().decodeToString() }.orEmpty()
            pageUrl = url
            Regex("""(?:src|href)\s*=\s*["']([^"']+)["']""").findAll(page).forEach {
                client.onLoadResource(realWebView, URL(URL(url), it.groupValues[1]).toString())
            }
            pageProgress = 100
            client.onPageFinished(realWebView, url)
            return
        }
    }

    private companion object {
        const val MAX_REDIRECTS = 10
    }
}
