/*
 * Provides fixed lazy-grid cell contents for the collection page; the LazyGridItemScope receiver
 * ties them to item content inside a lazy grid.
 */
package org.evlaro.next.shared.compose.home.collection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlaro.next.shared.foundation.elements.EmptyElements

/**
 * Draws an empty 88 by 88 dp cell.
 */
internal val spacerItem: @Composable LazyGridItemScope.() -> Unit = { Spacer(modifier = Modifier.size(88.dp)) }

/**
 * (128 * 2).dp makes the empty-state element 256 dp tall.
 */
internal val emptyItem: @Composable LazyGridItemScope.() -> Unit = { EmptyElements(modifier = Modifier.height((128 * 2).dp)) }
