/*
 * Builds a tab row from an index count rather than a list of items: one composable lambda emits
 * size tabs, each reporting its index on click, and is handed to a scrollable or a fixed row.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A row of [size] tabs, the one at [selection] selected; [text] draws tab i, told whether it is selected.
 */
@Composable
fun EasyTab(
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
    scrollable: Boolean = false,
    size: Int,
    selection: Int,
    onClick: (Int) -> Unit,
    text: @Composable (Int, Boolean) -> Unit,
) {
    val tabs = @Composable {
        repeat(size) { i ->
            Tab(selected = i == selection, onClick = { onClick(i) }, text = { text(i, i == selection) })
        }
    }
    if (scrollable) {
        // An edge padding of 0 starts the first tab at the row's edge.
        ScrollableTabRow(selection, modifier, containerColor, contentColor, edgePadding = 0.dp, tabs = tabs)
    } else {
        TabRow(selection, modifier, containerColor, contentColor, tabs = tabs)
    }
}
