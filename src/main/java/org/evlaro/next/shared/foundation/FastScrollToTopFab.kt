/*
 * Shows a floating button that scrolls a lazy list, staggered grid or grid back to its first item.
 * Each FastScrollToTopFab overload derives a visibility flag from the state's first visible index
 * and builds a click callback that animates the scroll to the top and then runs the caller's
 * onClick. Both go to EasyFab, which slides the button in and out at the bottom-end corner
 * whenever that flag changes.
 */
package org.evlaro.next.shared.foundation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * With the default threshold of 10, the button stays hidden while item 10 is first visible and
 * appears once item 11 is.
 */
@Composable
fun FastScrollToTopFab(
    listState: LazyListState,
    threshold: Int = 10,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit = {}
) {
    // This scope is cancelled when the composable leaves composition, and any scroll still running
    // is cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // Visible once the list has been scrolled past the threshold item
    val showFab = remember(listState, threshold) {
        // derivedStateOf makes readers recompose only when the Boolean flips, not on every change
        // of the index.
        derivedStateOf { listState.firstVisibleItemIndex > threshold }
    }
    // The callback is rebuilt when the state, the scope or onClick changes, so an onClick lambda
    // that is new on each recomposition also rebuilds it.
    val onClickCallback = remember(listState, coroutineScope, onClick) {
        {
            coroutineScope.launch {
                // animateScrollToItem suspends until the animation ends, so onClick runs only
                // after the list reaches the top and is skipped if the coroutine is cancelled
                // first.
                listState.animateScrollToItem(0, 0)
                onClick()
            }
            // Returning Unit instead of the launched Job gives the lambda the () -> Unit type that
            // EasyFab expects.
            Unit
        }
    }
    EasyFab(
        state = showFab,
        values = values,
        onClick = onClickCallback,
    )
}

/**
 * Staggered-grid overload, with the same threshold rule and scroll-then-onClick order as the list
 * version.
 */
@Composable
fun FastScrollToTopFab(
    listState: LazyStaggeredGridState,
    threshold: Int = 10,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    // Same rule as the list version: shown when firstVisibleItemIndex > threshold, for the list
    // state and threshold given now.
    val showFab = remember(listState, threshold) {
        derivedStateOf { listState.firstVisibleItemIndex > threshold }
    }
    val onClickCallback = remember(listState, coroutineScope, onClick) {
        {
            coroutineScope.launch {
                listState.animateScrollToItem(0, 0)
                onClick()
            }
            Unit
        }
    }
    EasyFab(
        state = showFab,
        values = values,
        onClick = onClickCallback,
    )
}

/**
 * Grid overload, with the same threshold rule and scroll-then-onClick order as the list version.
 */
@Composable
fun FastScrollToTopFab(
    listState: LazyGridState,
    threshold: Int = 10,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    // Same rule as the list version: shown when firstVisibleItemIndex > threshold, for the list
    // state and threshold given now.
    val showFab = remember(listState, threshold) {
        derivedStateOf { listState.firstVisibleItemIndex > threshold }
    }
    val onClickCallback = remember(listState, coroutineScope, onClick) {
        {
            coroutineScope.launch {
                listState.animateScrollToItem(0, 0)
                onClick()
            }
            Unit
        }
    }
    EasyFab(
        state = showFab,
        values = values,
        onClick = onClickCallback,
    )
}

@Composable
fun EasyFab(
    state: State<Boolean>,
    values: PaddingValues = PaddingValues(0.dp),
    icon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Menu,
            contentDescription = null
        )
    },
    onClick: () -> Unit,
) {
    // Here `it` is the measured height of the full-size Box, so the button travels that height
    // plus 200 pixels: in over 150 ms and out over 250 ms.
    AnimatedVisibility(
        visible = state.value,
        enter = slideInVertically(
            tween(
                durationMillis = 150,
                easing = LinearOutSlowInEasing
            )
        ) { it + 200 },
        exit = slideOutVertically(
            tween(
                durationMillis = 250,
                easing = FastOutLinearInEasing
            )
        ) { it + 200 },
    ) {
        // The Box fills its parent so that BottomEnd alignment puts the button in that corner.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomEnd
        ) {
            FloatingActionButton(
                onClick = { onClick() },
                modifier = Modifier.padding(20.dp).padding(values),
                containerColor = MaterialTheme.colorScheme.secondary,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 16.dp),
                content = icon,
            )
        }
    }

}
