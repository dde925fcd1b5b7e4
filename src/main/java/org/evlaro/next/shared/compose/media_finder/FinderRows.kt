/*
 * Compose pieces that make up the media page's finder sheet. They cover the host row, the
 * segmented tab row, the keyword dialog's labels and suggestions, and the radar's source filters,
 * status and result rows. They read MediaFinderVM.UI and RadarUIState and send actions back
 * through MediaFinderVM or its radarV1VM. RadarUIState's filteredResult and resultTabCount decide
 * which results and notes show. Picking a result hands its cover to the view model, then hides the
 * sheet and the panel.
 */
package org.evlaro.next.shared.compose.media_finder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.TravelExplore
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlaro.next.lib.utils.DataState
import org.evlaro.next.shared.foundation.confirmLabel
import org.evlaro.next.shared.foundation.dismissLabel
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

@Composable
fun FinderHostLeadingIcon() {
    Icon(Icons.Outlined.TravelExplore, contentDescription = null)
}

@Composable
fun MediaFinderHostHeadline(state: MediaFinderVM.UI) {
    Column {
        Text(stringRes(Res.strings.play_from), style = MaterialTheme.typography.titleMedium)
        // Shows the keyword the finder holds now, which the edit dialog can change.
        Text(state.keyword, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun MediaFinderHostTrailing(vm: MediaFinderVM) {
    // Opens the keyword edit popup, whose suggestions include the current keyword.
    IconButton(onClick = vm::showKeywordEdit) {
        Icon(Icons.Filled.Edit, contentDescription = stringRes(Res.strings.edit))
    }
}

@Composable
fun SingleChoiceSegmentedButtonRowScope.FinderSegmentedRow(vm: MediaFinderVM, coroutineScope: CoroutineScope) {
    // There is a single page, matching the one page of the finder's pager state.
    val pages = listOf(stringRes(Res.strings.source))
    // A click scrolls the pager, and selected follows pagerState.currentPage rather than the
    // click.
    pages.forEachIndexed { index, label ->
        SegmentedButton(
            selected = vm.pagerState.currentPage == index,
            onClick = { coroutineScope.launch { vm.pagerState.animateScrollToPage(index) } },
            shape = SegmentedButtonDefaults.itemShape(index, pages.size),
        ) { Text(label) }
    }
}

/**
 * The radar; picking a result hides the sheet, then the panel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PagerScope.FinderPagerPage(vm: MediaFinderVM, coroutineScope: CoroutineScope, bottomSheetState: SheetState) {
    // invokeOnCompletion runs whether the hide animation ends or is cancelled, so the panel flag
    // is cleared either way once the sheet hides.
    Radar(vm, Modifier.fillMaxSize(), onPanelHide = {
        coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion { vm.hidePanel() }
    })
}

@Composable
fun FinderEditConfirmLabel() = confirmLabel(stringRes(Res.strings.research))

@Composable
fun FinderEditDismissLabel() = dismissLabel()

@Composable
fun FinderEditTitle() = Text(stringRes(Res.strings.edit))

@Composable
fun FinderFieldLabel() = Text(stringRes(Res.strings.name_word))

/**
 * A suggested keyword; choosing it puts it in the field.
 */
@Composable
fun FinderKeywordItem(keyword: String, currentKeyword: MutableState<String>) {
    // The item is highlighted when it equals the field's text exactly. A tap writes straight into
    // the dialog's MutableState and replaces what was typed.
    Text(
        keyword,
        color = if (keyword == currentKeyword.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        modifier = Modifier.fillMaxWidth().clickable { currentKeyword.value = keyword }.padding(vertical = 4.dp)
    )
}

/**
 * The sources as filters: all of them, or one, with the count of its results.
 */
@Composable
fun RadarItem2(radarUIState: RadarUIState, vm: MediaFinderVM) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The All chip is selected when no key is chosen, and tapping it clears the filter.
        FilterChip(
            selected = radarUIState.selectedKey == null,
            onClick = { vm.radarV1VM.selectSource(null) },
            label = { Text(stringRes(Res.strings.all_word)) }
        )
        radarUIState.radarSourceTabList.forEach { tab ->
            val count = (tab.result as? DataState.Ok)?.data?.size
            // The count is null unless this source's search ended with results, so loading and
            // failed sources show only their name; 12 results show as "label 12".
            FilterChip(
                selected = radarUIState.selectedKey == tab.key,
                onClick = { vm.radarV1VM.selectSource(tab.key) },
                label = { Text(stringRes(tab.label) + (count?.let { " $it" } ?: "")) }
            )
        }
    }
}

/**
 * Progress while a source is searched, each failed source's error, and a note when nothing was found.
 */
@Composable
fun RadarItem3(radarUIState: RadarUIState) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // One bar stands for all sources and shows while any search is still running.
        if (radarUIState.radarSourceTabList.any { it.result is DataState.Loading }) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // One error line per failed source, named by its label.
        radarUIState.radarSourceTabList.forEach { tab ->
            (tab.result as? DataState.Error)?.let { Text("${stringRes(tab.label)}: ${it.errorMsg}", color = MaterialTheme.colorScheme.error) }
        }
        // Shown once every source has ended and the current filter leaves nothing. With no sources
        // at all, 0 equals 0 and the note shows at once.
        if (radarUIState.resultTabCount == radarUIState.radarSourceTabList.size && radarUIState.filteredResult.isEmpty()) {
            Text(stringRes(Res.strings.no_media_res_tips))
        }
    }
}

/**
 * The result at [index]: its name, with the keyword marked, and its source; choosing it plays it.
 */
@Composable
fun RadarResultItem(radarUIState: RadarUIState, uiState: MediaFinderVM.UI, vm: MediaFinderVM, onPanelHide: () -> Unit, index: Int) {
    // An index past the filtered list draws nothing.
    val result = radarUIState.filteredResult.getOrNull(index) ?: return
    val name = result.cover.name
    // An empty keyword skips the lookup, since indexOf of an empty string gives 0 and would mark
    // nothing.
    val start = if (uiState.keyword.isEmpty()) -1 else name.indexOf(uiState.keyword)
    ListItem(
        headlineContent = {
            Text(buildAnnotatedString {
                // Only the first case-sensitive match is marked. For example, "Foo Bar" with
                // keyword "Bar" gives start 4, so "Foo " stays plain and "Bar" is colored.
                if (start < 0) append(name) else {
                    append(name.substring(0, start))
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append(uiState.keyword) }
                    append(name.substring(start + uiState.keyword.length))
                }
            })
        },
        supportingContent = { Text(stringRes(result.tab.label)) },
        modifier = Modifier.clickable {
            // Pick comes first, so the play lines start loading before the sheet hides.
            vm.pick(result.cover)
            onPanelHide()
        }
    )
}
