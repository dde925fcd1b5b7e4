/*
 * Draws a login screen whose body is chosen by the current state of BangumiLoginVM. It can show a
 * WebView with a loading banner, show a waiting indicator, or post a snackbar message and pop the
 * navigation back stack once the result is known. The refresh action and the back arrow send
 * control back to the view model and the navigation controller. The WebView belongs to the state
 * object, not to this composable, so it is detached from any earlier parent before AndroidView
 * adopts it.
 */
package org.evlaro.next.shared.bangumi.login

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.delay
import org.evlaro.next.shared.foundation.elements.LoadingElements
import org.evlaro.next.shared.foundation.snackbar.moeSnackBar
import org.evlaro.next.shared.foundation.view_model.ViewModelFactoryZero
import org.evlaro.next.shared.localNavController

@Composable
fun BangumiLoginHost() {
    // viewModel() returns the same instance for the current owner across recompositions, so the
    // state and its WebView are not rebuilt on every redraw.
    val vm: BangumiLoginVM = viewModel(factory = ViewModelFactoryZero(::BangumiLoginVM))
    val nav = localNavController.current
    // The state is read once into a local val, which lets the when below smart-cast it and read
    // state-specific fields such as webView and errorMsg.
    val sta = vm.ui.value
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = {

            },
            navigationIcon = {
                IconButton(onClick = { nav.popBackStack() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "返回")
                }
            },
            actions = {
                if (sta is BangumiLoginVM.State.ShowWebView) {
                    TextButton( onClick = { vm.reload() }) {
                        Icon(imageVector = Icons.Filled.Refresh, contentDescription = "刷新")
                    }
                }
            }
        )
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
            when(sta) {
                is BangumiLoginVM.State.Idle -> {
                    // Nothing
                }
                is BangumiLoginVM.State.ShowWebView -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.secondaryContainer),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top) {
                            Spacer(modifier = Modifier.width(16.dp))
                            Text(text = "操作登录后点击右上角申请授权", color = MaterialTheme.colorScheme.onSecondaryContainer)
                        }
                        // This value is remembered only inside the ShowWebView branch, so leaving
                        // the branch and coming back starts it again at 0.
                        val progress = remember {
                            mutableStateOf(0)
                        }
                        // Polls the WebView's loading progress
                        LaunchedEffect(key1 = sta) {
                            // The loop ends only when the effect is cancelled, which happens when
                            // sta changes or the branch leaves composition. WebView.progress runs
                            // from 0 to 100 and is sampled every 100 ms.
                            while (true) {
                                progress.value = sta.webView.progress
                                delay(100)
                            }
                        }
                        // The banner hides at 100. For example, a sampled progress of 42 shows it
                        // with the text ending "42%".
                        if (progress.value < 100) {
                            LoadingElements(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primaryContainer), visible = true, text = "加载中... ${progress.value}%")
                        }
                        // weight(1f) gives the WebView all the height left below the hint row and
                        // the banner, and clipToBounds keeps its drawing inside that area.
                        Box(modifier = Modifier.fillMaxWidth().weight(1f).clipToBounds(), contentAlignment = Alignment.TopStart) {
                            // An Android View can have only one parent, and adding an attached
                            // view throws IllegalStateException. The reused WebView is therefore
                            // removed from any earlier container before it is returned.
                            AndroidView(
                                factory = {
                                    val webView = sta.webView
                                    (webView.parent as? ViewGroup)?.removeView(webView)
                                    webView
                                },
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
                is BangumiLoginVM.State.WaitingAccessToken -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        LoadingElements(modifier = Modifier.fillMaxSize(), visible = true, text = "Waiting for access token...")
                    }
                }
                is BangumiLoginVM.State.GetAccountTokenSuccess -> {
                    // The Unit key makes the message and the pop run once while this branch stays
                    // composed, not on every recomposition.
                    LaunchedEffect(key1 = Unit) {
                        moeSnackBar("Bangumi 授权成功")
                        nav.popBackStack()
                    }
                }
                is BangumiLoginVM.State.ErrorAndExit -> {
                    // This follows the success path but puts the state's error text into the
                    // message before leaving the screen.
                    LaunchedEffect(key1 = Unit) {
                        moeSnackBar("授权错误： ${sta.errorMsg}")
                        nav.popBackStack()
                    }
                }
            }
        }
    }
}
