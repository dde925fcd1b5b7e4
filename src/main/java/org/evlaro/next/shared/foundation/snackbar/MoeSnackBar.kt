/*
 * One app-wide snackbar state: moeSnackBar launches on a shared main scope so any code can post
 * without a composable scope, and MoeSnackBarHost draws it.
 */
package org.evlaro.next.shared.foundation.snackbar

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The app's one snackbar, shown over every page by [MoeSnackBarHost].
 */
val moeSnackBarHostState = SnackbarHostState()

private val snackBarScope = MainScope()

fun moeSnackBar(text: String) {
    // showSnackbar shows one message at a time; later calls wait their turn.
    snackBarScope.launch { moeSnackBarHostState.showSnackbar(text) }
}

@Composable
fun MoeSnackBarHost(modifier: Modifier = Modifier) {
    SnackbarHost(moeSnackBarHostState, modifier)
}
