/*
 * The search screen: a top bar with a back button and keyword field, over the per-source results
 * drawn by SimpleSearch. Both the search button and the keyboard's search action run the search
 * and then ask the view model to clear focus. This screen carries that out by watching freeFocus.
 * When a source key is given, the pager moves to that source's page once results exist.
 */
package org.evlaro.next.shared.compose.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import org.evlaro.next.shared.compose.search.simple.SimpleSearch
import org.evlaro.next.shared.compose.search.simple.SimpleSearchViewModel
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.foundation.view_model.vm
import org.evlaro.next.shared.localNavController
import org.evlaro.next.shared.resources.Res

@Composable
fun Search(defSearchKeyword: String = "", defSourceKey: String? = null) {
    // The keyword and source key are passed on to build the view model.
    val vm = vm(::SimpleSearchViewModel, defSearchKeyword, defSourceKey)
    val nav = localNavController.current
    val focusManager = LocalFocusManager.current
    val searchItemList by vm.searchItemList.collectAsState()

    // Keyed on the view model, so it collects once for the screen's life rather than on each
    // recomposition.
    LaunchedEffect(vm) {
        // Skips the initial 0, so focus is cleared only after a request; each increment emits a
        // new value.
        vm.freeFocus.collect { if (it > 0) focusManager.clearFocus() }
    }
    // Opens the tab of the source asked for, once its results are there.
    LaunchedEffect(searchItemList) {
        // The index is -1 when nothing has been searched yet or no source has the key.
        val index = searchItemList?.indexOfFirst { it.searchBusiness.source.manifest.key == vm.defSourceKey } ?: -1
        // Index 0 needs no scroll, since the pager already starts on its first page.
        if (index > 0) vm.pagerState.scrollToPage(index)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            navigationIcon = {
                IconButton(onClick = { nav.popBackStack() }) {
                    Icon(Icons.Filled.ArrowBack, stringRes(Res.strings.back))
                }
            },
            title = {
                TextField(
                    value = vm.keyword.value,
                    onValueChange = { vm.keyword.value = it },
                    placeholder = { Text(stringRes(Res.strings.please_input_keyword_to_search)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { vm.search(); vm.tryFreeFocus() }),
                    modifier = Modifier.fillMaxWidth(),
                )
            },
            actions = {
                IconButton(onClick = { vm.search(); vm.tryFreeFocus() }) {
                    Icon(Icons.Filled.Search, stringRes(Res.strings.search))
                }
            },
        )
        SimpleSearch(vm)
    }
}
