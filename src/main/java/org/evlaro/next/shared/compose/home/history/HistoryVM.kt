/*
 * Keeps the history screen's state: the watched list from a flow, the search key, the selected
 * items and which confirmation dialog is open. Deletes change the state at once and run in the
 * background. The list itself changes only when the history flow emits again.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.evlaro.next.shared.data.CartoonInfoCase
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.foundation.view_model.StateViewModel
import org.koin.core.component.inject

class HistoryVM : StateViewModel<HistoryVM.HistoryState>(HistoryState()) {

    data class HistoryState(
        val isLoading: Boolean = true,
        val history: List<CartoonInfo> = emptyList(),
        val isSearchMode: Boolean = false,
        val searchKey: String = "",
        val selection: Set<CartoonInfo> = emptySet(),
        val dialog: Dialog? = null,
    ) {
        /**
         * A blank key, spaces included, shows everything. Otherwise the name must contain the key,
         * ignoring case, so "ab" finds "Cabin".
         */
        val showList: List<CartoonInfo>
            get() = if (searchKey.isBlank()) history else history.filter { it.name.contains(searchKey, ignoreCase = true) }
    }

    sealed class Dialog {
        data class DeleteSelection(val selection: Set<CartoonInfo>) : Dialog()
        data object Clear : Dialog()
    }

    private val cartoonInfoCase: CartoonInfoCase by inject()

    init {
        viewModelScope.launch {
            // Each emission drops selected items that are no longer in the list, compared by
            // CartoonInfo equality.
            cartoonInfoCase.flowHistory().collect { list ->
                update { copy(isLoading = false, history = list, selection = selection.filter { it in list }.toSet()) }
            }
        }
    }

    fun onSelectionChange(info: CartoonInfo) {
        update { copy(selection = if (info in selection) selection - info else selection + info) }
    }

    fun onSelectionLongPress(info: CartoonInfo) {
        // Adds only; a long press on a selected item keeps it selected.
        update { copy(selection = selection + info) }
    }

    fun clearSelection() {
        update { copy(selection = emptySet()) }
    }

    fun dialogDeleteSelection() {
        // Does nothing while the selection is empty.
        update { if (selection.isEmpty()) this else copy(dialog = Dialog.DeleteSelection(selection)) }
    }

    fun dialogClear() {
        update { copy(dialog = Dialog.Clear) }
    }

    fun dismissDialog() {
        update { copy(dialog = null) }
    }

    fun delete(list: Collection<CartoonInfo>) {
        update { copy(selection = selection - list.toSet(), dialog = null) }
        viewModelScope.launch { cartoonInfoCase.deleteHistory(list) }
    }

    fun clear() {
        update { copy(selection = emptySet(), dialog = null) }
        viewModelScope.launch { cartoonInfoCase.clearHistory() }
    }

    fun onSearchModeChange(searchMode: Boolean) {
        // Resets the key on entering and on leaving alike.
        update { copy(isSearchMode = searchMode, searchKey = "") }
    }

    fun onSearchKeyChange(key: String) {
        update { copy(searchKey = key) }
    }
}
