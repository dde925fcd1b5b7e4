/*
 * Shows a web page whose WebView and screen state belong to a view model, built from the given
 * parameter. The screen polls the view model every five seconds and leaves once the check passes.
 * It tells the view model when it leaves composition. Below a top bar, it shows nothing while
 * idle, a loading placeholder, the WebView with an optional tip banner, or an error message.
 */
package org.evlaro.next.shared.compose.web

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.delay
import org.evlaro.next.shared.foundation.elements.LoadingElements
import org.evlaro.next.shared.foundation.view_model.ViewModelFactoryOne
import org.evlaro.next.shared.localNavController

@Composable
fun WebPage(param: WebPageParam) {

    // viewModel returns the existing instance for this ViewModelStoreOwner if there is one, so the
    // factory and param are used only when the view model is first created.
    val vm: WebPageVMAndroid = viewModel(
        factory = ViewModelFactoryOne(::WebPageVMAndroid, param)
    )

    val nav = localNavController.current
    val ui = vm.ui.value

    // With the Unit key, the effect starts once when the screen enters composition. Its onDispose
    // runs once when the screen leaves, not on each recomposition.
    DisposableEffect(Unit) {
        onDispose {
            vm.onDisposableEffect()
        }
    }

    // Poll every 5 seconds and leave the page once the check passes
    LaunchedEffect(Unit) {
        // The loop ends only when the effect's coroutine is cancelled as the screen leaves
        // composition. delay is the suspension point where that cancellation takes effect.
        while (true) {
            delay(5000)
            if (vm.onCheck()) {
                nav.popBackStack()
            }
        }
    }

    Column {

        TopAppBar(
            title = {
                if (vm.isBrowserLoading().value) {
                    // The title holds a spinner while the browser reports loading and is empty
                    // otherwise.
                    CircularProgressIndicator()
                } else {

                }
            },
            navigationIcon = {
                IconButton(onClick = {
                    nav.popBackStack()
                }) {

                }
            },
            actions = {

            },
        )

        // weight(1f) gives this box all the height the Column has left under the top bar.
        Box(modifier = Modifier.fillMaxWidth().weight(1.0f)) {
            when (ui) {
                is WebPageVMAndroid.State.Idle -> {
                    // Idle
                }

                is WebPageVMAndroid.State.LoadingWebView -> {
                    Box(Modifier.fillMaxSize()) {
                        // Progress is turned off, so only the tip text fills the area while the
                        // WebView is being prepared.
                        LoadingElements(
                            showProgress = false,
                            tips = "WebView 组件加载中...",
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }

                is WebPageVMAndroid.State.ShowWebView -> {

                    Column {

                        // The banner is shown only when the state carries a tip.
                        if (ui.tips != null) {
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.secondaryContainer),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {

                                // Indents the tip text 16dp from the banner's left edge.
                                Spacer(modifier = Modifier.width(16.dp))

                                Text(
                                    text = ui.tips,
                                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                                )
                            }
                        }

                        // The WebView comes from the state and is not created here. A View can
                        // have only one parent, so the factory first detaches it from any earlier
                        // parent. Without that, attaching it again would throw. The factory runs
                        // once per AndroidView node, and there is no update block.
                        Box(modifier = Modifier.fillMaxWidth().weight(1.0f)) {
                            // WebView
                            AndroidView(
                                factory = { context: Context ->
                                    val webView = ui.webView
                                    (webView.parent as? ViewGroup)?.removeView(webView)
                                    webView
                                },
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }

                }

                is WebPageVMAndroid.State.Error -> {
                    // The error text is centred in the remaining area and drawn in the theme's
                    // error colour.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = ui.errorMsg,
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }
        }
    }

}
