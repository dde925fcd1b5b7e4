/*
 * Holds one reusable composable lambda for each history-screen piece: icons, a prompt text and two
 * list placeholders. Each is built once by composableLambdaInstance and cast to the plain function
 * shape its callers take. Two-argument values take a Composer and an Int of change flags, and
 * three-argument values also take a LazyItemScope. The suppression silences the unchecked warning
 * that each generic cast raises.
 */
@file:Suppress("UNCHECKED_CAST")

package org.evlaro.next.shared.compose.home.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, capture-free composable lambdas of the history screen, each under its fixed group key.
internal val lambda1054696794 = composableLambdaInstance(-1054696794, false,
    @Composable {
        DeleteIcon()
    }) as Function2<Composer, Int, Unit>
/**
 * Passing false leaves the lambda untracked, so it records no recompose scope of its own, which
 * fits because the block captures nothing.
 */
internal val lambda756185660 = composableLambdaInstance(-756185660, false,
    @Composable { itemScope: LazyItemScope ->
        LoadingElementsItem(itemScope)
    }) as Function3<LazyItemScope, Composer, Int, Unit>
internal val lambda1707037115 = composableLambdaInstance(1707037115, false,
    @Composable { itemScope: LazyItemScope ->
        EmptyElementsItem(itemScope)
    }) as Function3<LazyItemScope, Composer, Int, Unit>
internal val lambda1392226464 = composableLambdaInstance(1392226464, false,
    NowInPrivateNote
) as Function3<LazyItemScope, Composer, Int, Unit>
/**
 * The name drops the key's sign: lambda284260914 is registered under -284260914, so read keys from
 * the call, not from the name.
 */
internal val lambda284260914 = composableLambdaInstance(-284260914, false,
    @Composable {
        ItemDeleteIcon()
    }) as Function2<Composer, Int, Unit>
internal val lambda348464868 = composableLambdaInstance(348464868, false,
    @Composable {
        PleaseInputText()
    }) as Function2<Composer, Int, Unit>
internal val lambda1374732919 = composableLambdaInstance(-1374732919, false,
    @Composable {
        BackIcon()
    }) as Function2<Composer, Int, Unit>
internal val lambda1621549755 = composableLambdaInstance(-1621549755, false,
    @Composable {
        SearchBackIcon()
    }) as Function2<Composer, Int, Unit>
internal val lambda1255446240 = composableLambdaInstance(1255446240, false,
    @Composable {
        SearchIcon()
    }) as Function2<Composer, Int, Unit>
internal val lambda776268265 = composableLambdaInstance(-776268265, false,
    @Composable {
        ClearIcon()
    }) as Function2<Composer, Int, Unit>
internal val lambda1382820635 = composableLambdaInstance(1382820635, false,
    @Composable {
        DeleteSweepIcon()
    }) as Function2<Composer, Int, Unit>
