/*
 * use creates a WebView on the main thread, hands a LoadingWebView around it to a suspending block
 * and destroys the view in a finally step once the block returns or throws. LoadingWebView's
 * client records each loaded resource URL and a finished flag in state flows; loadUrl clears the
 * record and starts loading, and the two waiting methods suspend on those flows until a condition
 * holds or their timeout expires.
 */
package org.evlaro.next.shared.source.api.utils

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONTokener
import org.evlaro.next.lib.utils.getGlobal
import kotlin.coroutines.resume

/**
 * Lends a WebView to load a page and read what it loaded.
 */
class WebViewHelper {

    class LoadingWebView(private val webView: WebView) {

        private val resources = MutableStateFlow(emptyList<String>())
        private val finished = MutableStateFlow(false)

        init {
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // Reset when a page starts, so getContent waits for that page to finish.
                    finished.value = false
                }

                override fun onLoadResource(view: WebView, url: String) {
                    // Appends into a new list, so the flow emits and keeps every URL since the
                    // last loadUrl.
                    resources.value = resources.value + url
                }

                override fun onPageFinished(view: WebView, url: String) {
                    finished.value = true
                }
            }
        }

        suspend fun loadUrl(url: String, userAgent: String?) = withContext(Dispatchers.Main) {
            resources.value = emptyList()
            userAgent?.let { webView.settings.userAgentString = it }
            webView.loadUrl(url)
        }

        /**
         * Waits at most [timeout] ms for a resource whose URL matches [url]; whether one came.
         */
        suspend fun waitingForResourceLoaded(url: String, waitingSubFrame: Boolean, timeout: Long): Boolean {
            val regex = Regex(url)
            // The argument is a regular expression searched anywhere in each URL, so "\.m3u8"
            // matches "a/b.m3u8?t=1"; a timeout gives null and so false.
            return withTimeoutOrNull(timeout) { resources.first { list -> list.any { regex.containsMatchIn(it) } } } != null
        }

        /**
         * The page's HTML once it has finished, or null after [timeout] ms.
         */
        suspend fun getContent(timeout: Long): String? = withTimeoutOrNull(timeout) {
            finished.first { it }
            withContext(Dispatchers.Main) {
                // evaluateJavascript returns the value JSON-encoded, so JSONTokener unquotes it; a
                // non-string result yields null.
                suspendCancellableCoroutine { cont ->
                    webView.evaluateJavascript("document.documentElement.outerHTML") { value ->
                        cont.resume(JSONTokener(value).nextValue() as? String)
                    }
                }
            }
        }
    }

    suspend fun <T> use(block: suspend (LoadingWebView) -> T): T {
        val webView = withContext(Dispatchers.Main) { WebView(getGlobal().getAppContext()) }
        return try {
            block(LoadingWebView(webView))
        } finally {
            withContext(Dispatchers.Main) { webView.destroy() }
        }
    }
}
