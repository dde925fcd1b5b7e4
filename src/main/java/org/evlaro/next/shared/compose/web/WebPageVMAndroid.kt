/*
 * Creates one JavaScript-enabled WebView when the view model starts, publishes it in the
 * ShowWebView state and loads the param's URL, or publishes Error with the exception's message if
 * building it throws. Page start and finish callbacks drive the flag read through
 * isBrowserLoading; onCheck looks in the cookie store, onDisposableEffect detaches the view and
 * onCleared destroys it.
 */
package org.evlaro.next.shared.compose.web

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.evlaro.next.lib.utils.getGlobal
import org.evlaro.next.shared.foundation.view_model.StateViewModel

/**
 * A page to show, with [tips] above it; the check passes once the page has set the cookie [checkCookie].
 */
data class WebPageParam(
    val url: String,
    val checkCookie: String,
    val tips: String? = null,
)

class WebPageVMAndroid(private val param: WebPageParam) : StateViewModel<WebPageVMAndroid.State>(State.Idle) {

    sealed class State {
        data object Idle : State()
        data object LoadingWebView : State()
        data class ShowWebView(val webView: WebView, val tips: String?) : State()
        data class Error(val errorMsg: String) : State()
    }

    private val browserLoading: MutableState<Boolean> = mutableStateOf(false)
    private var webView: WebView? = null

    init {
        update { State.LoadingWebView }
        try {
            val view = WebView(getGlobal().getAppContext())
            view.settings.javaScriptEnabled = true
            view.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    browserLoading.value = true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    browserLoading.value = false
                }
            }
            webView = view
            // Published before loadUrl, so the screen can place the view while the page is still
            // loading.
            update { State.ShowWebView(view, param.tips) }
            view.loadUrl(param.url)
        } catch (e: Exception) {
            update { State.Error(e.message ?: e.toString()) }
        }
    }

    fun isBrowserLoading(): androidx.compose.runtime.State<Boolean> = browserLoading

    /**
     * Whether the page has set the cookie the param asks for.
     */
    fun onCheck(): Boolean {
        val cookies = CookieManager.getInstance().getCookie(param.url) ?: return false
        // Compares cookie names only: for "a=1; sid=x" and checkCookie "sid", the second entry
        // trims to "sid=x", whose name is "sid", so the result is true.
        return cookies.split(";").any { it.trim().substringBefore("=") == param.checkCookie }
    }

    fun onDisposableEffect() {
        // A view can have only one parent, so detaching it lets the same instance be added to a
        // new parent later.
        webView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    override fun onCleared() {
        webView?.destroy()
    }
}
