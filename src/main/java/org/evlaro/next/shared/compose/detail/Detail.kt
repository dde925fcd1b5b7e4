/*
 * Shows one cartoon's detail page: a top bar, the preview block and its comment list, stacked in a
 * column. The subject name, and the cover that the play and star actions need, come from the
 * preview view model's state. Until that state is Ok the title is empty and neither action is
 * offered. The star action opens the collect dialog through a local flag, which the dialog's
 * dismiss callback resets.
 */
package org.evlaro.next.shared.compose.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.compose.bangumi.comment.BangumiComment
import org.evlaro.next.shared.compose.bangumi.comment.BangumiCommentVM
import org.evlaro.next.shared.compose.common.collect_dialog.CartoonCollectDialog
import org.evlaro.next.shared.data.bangumi.toCartoonCover
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.foundation.view_model.ViewModelFactoryOne
import org.evlaro.next.shared.foundation.view_model.vm
import org.evlaro.next.shared.RouterPage
import org.evlaro.next.shared.localNavController
import org.evlaro.next.shared.resources.Res
import org.evlaro.next.shared.ui.detail.preview.BangumiDetailPreviewOld
import org.evlaro.next.shared.ui.detail.preview.BangumiDetailPreviewViewModel

/**
 * A Bangumi subject: its cover and name, then its reviews.
 */
@Composable
fun Detail(cartoonIndex: CartoonIndex) {
    val nav = localNavController.current
    // The same view model the preview uses, keyed by the cartoon.
    val previewVM: BangumiDetailPreviewViewModel = viewModel(
        key = cartoonIndex.toString(),
        factory = ViewModelFactoryOne(::BangumiDetailPreviewViewModel, cartoonIndex)
    )
    val commentVM = vm(::BangumiCommentVM, cartoonIndex)
    // Null for any state other than Ok, which in turn makes cover null.
    val subject = (previewVM.ui.value as? DataState.Ok)?.data
    val cover = subject?.toCartoonCover()
    // Kept with remember, so it survives recomposition but not a configuration change.
    var showCollect by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            navigationIcon = {
                IconButton(onClick = { nav.popBackStack() }) {
                    Icon(Icons.Filled.ArrowBack, stringRes(Res.strings.back))
                }
            },
            title = { Text(subject?.let { it.nameCn.ifBlank { it.name } }.orEmpty()) },
            actions = {
                if (cover != null) {
                    // Opens the player for this cartoon, passing the converted cover and its name.
                    IconButton(onClick = { nav.navigate(RouterPage.Media(cartoonIndex, cover, null, cover.name)) }) {
                        Icon(Icons.Filled.PlayArrow, stringRes(Res.strings.play))
                    }
                    IconButton(onClick = { showCollect = true }) {
                        Icon(Icons.Filled.Star, stringRes(Res.strings.star))
                    }
                }
            },
        )
        // Also checks cover, so the dialog is not composed while cover is null, even if the flag
        // is set.
        if (showCollect && cover != null) {
            CartoonCollectDialog(cover) { showCollect = false }
        }
        BangumiDetailPreviewOld(cartoonIndex, Modifier.padding(16.dp))
        Text(stringRes(Res.strings.comment), modifier = Modifier.padding(horizontal = 16.dp))
        // weight(1f) gives the comments whatever height the bar, preview and label leave.
        BangumiComment(Modifier.weight(1f), commentVM)
    }
}
