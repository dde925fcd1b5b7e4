/*
 * Renders the media finder from MediaFinderVM's ui state as a modal bottom sheet (header row,
 * segmented selector, pager), plus a keyword-edit dialog when the state carries a popup. The sheet
 * exists only while panelShow is true, and a LaunchedEffect keeps the sheet's animated visibility
 * in step with that flag. User actions go back to the view model through hidePanel, dismissPopup
 * and changeKeyword. The pager uses vm.pagerState, and the segmented row and pages receive a
 * coroutine scope tied to this composition.
 */
package org.evlaro.next.shared.compose.media_finder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.evlaro.next.lib.logger.logger

/**
 * Shared logger tagged "MediaFinder", used by the sheet effect below.
 */
val logger = logger("MediaFinder")

@Composable
fun MediaFinderHost(vm: MediaFinderVM) {
    // Every branch below reads from this single value of the view model's ui state.
    val state = vm.ui.value

    // 控制底部弹窗
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Keyed on both the flag and isVisible, so it reruns when the user swipes the sheet away as
    // well as when the flag changes. show() runs only when the flag is set and the sheet is
    // hidden, so a visible sheet is not shown again; hide() runs whenever the flag is cleared.
    LaunchedEffect(key1 = state.panelShow, key2 = bottomSheetState.isVisible) {
        logger.info("MediaRadarBottomPanel LaunchedEffect show: ${state.panelShow}")
        if (state.panelShow && !bottomSheetState.isVisible) {
            bottomSheetState.show()
        } else if (!state.panelShow) {
            bottomSheetState.hide()
        }
    }

    // Lives as long as this composable and is handed to the row and pages so they can launch
    // coroutines from click handlers.
    val coroutineScope = rememberCoroutineScope()

    // 下半屏显示
    if (state.panelShow) {
        // Dismissal only asks the view model to hide the panel; the sheet leaves composition once
        // panelShow turns false.
        ModalBottomSheet(
            onDismissRequest = {
                // 关闭底部弹窗
                vm.hidePanel()
            },
            sheetState = bottomSheetState,
            contentWindowInsets = { WindowInsets(0) },
        ) {
            // 顶部信息行
            ListItem(
                headlineContent = {
                    MediaFinderHostHeadline(state)
                },
                leadingContent = {
                    FinderHostLeadingIcon()
                },
                trailingContent = {
                    MediaFinderHostTrailing(vm)
                },
                colors = ListItemDefaults.colors(
                    containerColor = Color.Transparent
                )
            )

            SingleChoiceSegmentedButtonRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp, vertical = 0.dp
                    ).align(alignment = Alignment.CenterHorizontally)
            ) {
                FinderSegmentedRow(vm, coroutineScope)
            }

            // With user scrolling off, pages change only through vm.pagerState; one neighbouring
            // page on each side stays composed.
            HorizontalPager(
                state = vm.pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 1,
                userScrollEnabled = false,
            ) {
                FinderPagerPage(vm, coroutineScope, bottomSheetState)
            }
        }
    }

    // 弹窗显示
    when (val popup = state.popup) {
        is MediaFinderVM.Popup.KeywordEdit -> {
            FinderEditDialog(vm, popup)
        }

        // No popup: nothing extra is drawn.
        null -> {

        }
    }
}

@Composable
fun FinderEditDialog(
    vm: MediaFinderVM,
    state: MediaFinderVM.Popup.KeywordEdit
) {
    // The unkeyed remember seeds the text once from state.currentKeyword, so later keyword values
    // are ignored while this dialog stays composed.
    val currentKeyword = remember {
        mutableStateOf(state.currentKeyword)
    }
    val inputFieldError = remember {
        mutableStateOf(false)
    }
    // Confirm closes the popup and then passes the edited text to changeKeyword unchanged; an
    // empty field is sent as an empty string.
    AlertDialog(onDismissRequest = {
        // 关闭弹窗
        vm.dismissPopup()
    }, confirmButton = {
        TextButton(
            onClick = {
                vm.dismissPopup()
                vm.changeKeyword(currentKeyword.value)
            }
        ) {
            FinderEditConfirmLabel()
        }
    }, dismissButton = {
        TextButton(
            onClick = {
                vm.dismissPopup()
            }
        ) {
            FinderEditDismissLabel()
        }
    }, title = {
        FinderEditTitle()
    }, text = {

        Column(modifier = Modifier.fillMaxWidth()) {
            // Each edit writes straight into currentKeyword, which confirm reads when it is
            // pressed.
            OutlinedTextField(
                value = currentKeyword.value, onValueChange = {
                    currentKeyword.value = it
                }, label = {
                    FinderFieldLabel()
                },
                singleLine = true
            )
            Spacer(Modifier.size(16.dp))

            Text(
                "别名建议", color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(Modifier.size(8.dp))

            LazyColumn(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Every suggestion row receives its keyword together with the shared
                // currentKeyword state.
                items(state.keywordList) { keyword ->
                    FinderKeywordItem(keyword, currentKeyword)
                }
            }
        }
    })
}
