/*
 * Runs the Bangumi OAuth login in a WebView. On creation the state shows the WebView, which loads
 * the authorize page. When a navigation reaches the callback URL, the client stops it and reads
 * the code query parameter. A code moves the state to WaitingAccessToken, and BangumiCase.login
 * trades it for a token, ending in success or ErrorAndExit. A callback without a code ends in
 * ErrorAndExit with the error description, or with the whole URL when there is none.
 */
package org.evlaro.next.shared.bangumi.login

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.lib.utils.getGlobal
import org.evlaro.next.shared.case_.BangumiCase
import org.evlaro.next.shared.foundation.view_model.StateViewModel
import org.evlaro.next.shared.source.bangumi.business.BangumiApi
import org.koin.core.component.inject

/**
 * OAuth in a WebView: the authorize page leads to the callback with a code, which is traded for a token.
 */
class BangumiLoginVM : StateViewModel<BangumiLoginVM.State>(State.Idle) {

    sealed class State {
        data object Idle : State()
        data class ShowWebView(val webView: WebView) : State()
        data object WaitingAccessToken : State()
        data object GetAccountTokenSuccess : State()
        data class ErrorAndExit(val errorMsg: String) : State()
    }

    private val api: BangumiApi by inject()
    private val bangumiCase: BangumiCase by inject()

    /**
     * The WebView is built on the application context rather than an activity, and is destroyed in
     * onCleared.
     */
    private val webView = WebView(getGlobal().getAppContext()).apply {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url
                // Returning false lets the WebView load every other page itself, such as the login
                // pages. Returning true keeps the callback URL from loading.
                if (!url.toString().startsWith(api.callbackUrl)) return false
                val code = url.getQueryParameter("code")
                if (code == null) {
                    update { State.ErrorAndExit(url.getQueryParameter("error_description") ?: url.toString()) }
                } else {
                    onCode(code)
                }
                return true
            }
        }
    }

    init {
        // The state is set before the first load, so the screen has the WebView to show from the
        // start.
        update { State.ShowWebView(webView) }
        webView.loadUrl(api.authorizeUrl)
    }

    fun reload() {
        webView.loadUrl(api.authorizeUrl)
    }

    private fun onCode(code: String) {
        update { State.WaitingAccessToken }
        viewModelScope.launch {
            // Any result other than Ok or Error leaves the state at WaitingAccessToken.
            when (val result = bangumiCase.login(code)) {
                is DataState.Ok -> update { State.GetAccountTokenSuccess }
                is DataState.Error -> update { State.ErrorAndExit(result.errorMsg) }
                else -> {}
            }
        }
    }

    override fun onCleared() {
        webView.destroy()
    }
}
