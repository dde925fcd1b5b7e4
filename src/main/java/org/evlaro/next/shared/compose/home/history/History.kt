/*
 * Draws the history screen from HistoryVM state: a header bar, a list of watched cartoons and at
 * most one confirmation dialog. The header switches among three modes (selection, search and plain
 * title), and selection takes precedence. Search mode narrows the list through the view model's
 * filtered list. Deletion runs through the view model, either directly for one item or after a
 * dialog for the selection or the whole history. The dialog closes because delete and clear reset
 * it.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.foundation.FastScrollToTopFab
import org.evlaro.next.shared.foundation.confirmLabel
import org.evlaro.next.shared.foundation.dismissLabel
import org.evlaro.next.shared.foundation.image.AsyncImage
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.foundation.view_model.vm
import org.evlaro.next.shared.resources.Res

/**
 * The history: newest first, long press selects, search filters by name.
 */
@Composable
fun History(onItemClick: (CartoonInfo) -> Unit) {
    val vm = vm(::HistoryVMFactory)
    val state by vm.ui
    val haptic = LocalHapticFeedback.current
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()

    val scope = rememberCoroutineScope()
    // Keyed on the mode, so it reruns on each toggle and asks for focus only when entering search.
    // It runs after composition, when the text field holding the requester exists.
    LaunchedEffect(state.isSearchMode) {
        if (state.isSearchMode) requestHistoryFocus(focusRequester)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Branch order matters: if a selection is made during search, the selection bar shows,
            // and search mode returns once the selection is cleared.
            when {
                state.selection.isNotEmpty() -> {
                    IconButton(onClick = { vm.clearSelection() }) { BackIcon() }
                    Text(state.selection.size.toString(), modifier = Modifier.weight(1f))
                    HistoryDeleteButton(vm)
                }
                state.isSearchMode -> {
                    IconButton(onClick = {
                        scope.launch {
                            // Focus is let go while the text field is still on screen, and only
                            // then is search mode left, which also empties the key.
                            freeHistoryFocus(focusRequester)
                            vm.onSearchModeChange(false)
                        }
                    }) { SearchBackIcon() }
                    TextField(
                        value = state.searchKey,
                        onValueChange = { vm.onSearchKeyChange(it) },
                        placeholder = { PleaseInputText() },
                        singleLine = true,
                        trailingIcon = {
                            IconButton(onClick = { vm.onSearchKeyChange("") }) { ClearIcon() }
                        },
                        modifier = Modifier.weight(1f).focusRequester(focusRequester),
                    )
                }
                else -> {
                    Text(stringRes(Res.strings.history), modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    IconButton(onClick = { vm.onSearchModeChange(true) }) { SearchIcon() }
                    // Only opens the confirmation; clearing waits for the dialog's confirm.
                    IconButton(onClick = { vm.dialogClear() }) { DeleteSweepIcon() }
                }
            }
        }

        val list = state.showList
        // The box lets the scroll-to-top button sit over the list.
        Box(modifier = Modifier.weight(1f)) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            // Loading holds until the history flow first emits.
            if (state.isLoading) {
                item { LoadingElementsItem(this) }
            } else if (list.isEmpty()) {
                item { EmptyElementsItem(this) }
            } else {
                val itemKey = HistoryListItemKey({ "${it.fromSourceKey}/${it.fromId}" }, list)
                items(
                    count = list.size,
                    key = { itemKey(it)!! },
                    contentType = HistoryListItemContentType(HistoryListNullContentType, list),
                ) { index ->
                    HistoryListItemContent(list, index, state, onItemClick, vm, haptic) { vm.delete(listOf(it)) }
                }
            }
        }
        FastScrollToTopFab(listState)
        }
    }

    // The delete dialog confirms the selection captured when it opened, not the live selection.
    when (val dialog = state.dialog) {
        is HistoryVM.Dialog.DeleteSelection -> HistoryDialog(stringRes(Res.strings.delete_confirmation_num), vm) {
            vm.delete(dialog.selection)
        }
        HistoryVM.Dialog.Clear -> HistoryDialog(stringRes(Res.strings.clear_confirmation), vm) { vm.clear() }
        null -> {}
    }
}

/**
 * Both the outside tap and the dismiss button close the dialog through the view model; confirm
 * relies on delete or clear to close it.
 */
@Composable
private fun HistoryDialog(text: String, vm: HistoryVM, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = { vm.dismissDialog() },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { confirmLabel(stringRes(Res.strings.confirm)) } },
        dismissButton = { TextButton(onClick = { vm.dismissDialog() }) { dismissLabel() } },
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryItem(
    info: CartoonInfo,
    selected: Boolean,
    hasSelection: Boolean,
    onClick: (CartoonInfo) -> Unit,
    onLongClick: (CartoonInfo) -> Unit,
    onDelete: (CartoonInfo) -> Unit,
) {
    // The highlight is drawn by the modifier, so the item's own container is made transparent to
    // let it show.
    ListItem(
        modifier = Modifier
            .combinedClickable(onLongClick = { onLongClick(info) }) { onClick(info) }
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent),
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        leadingContent = { AsyncImage(info.coverUrl, info.name, Modifier.size(48.dp, 64.dp)) },
        headlineContent = { Text(info.name) },
        supportingContent = {
            Text("${stringRes(Res.strings.last_episode_title)} ${info.lastEpisodeLabel}  ${info.sourceName}")
        },
        trailingContent = {
            if (hasSelection) {
                // Forwards to the same onClick as the row and ignores the new checked value, so
                // the box follows selected.
                Checkbox(checked = selected, onCheckedChange = { onClick(info) })
            } else {
                IconButton(onClick = { onDelete(info) }) { ItemDeleteIcon() }
            }
        },
    )
}
