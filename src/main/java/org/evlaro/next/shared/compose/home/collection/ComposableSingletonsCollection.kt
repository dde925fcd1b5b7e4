/*
 * Holds the collection screen's fixed composable lambdas as top-level values, so each is created
 * once and the same instance is handed to any slot that takes a @Composable () -> Unit, such as a
 * hint, navigation icon or action. Every icon pairs a filled Material glyph with a localized
 * content description that stringRes resolves at composition time, so the label follows the
 * current locale on each recomposition.
 */
package org.evlaro.next.shared.compose.home.collection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SyncAlt
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

// Shared composable lambdas used by the collection screen.

internal val searchHintText: @Composable () -> Unit = {
    Text(
        stringRes(Res.strings.please_input_keyword_to_search),
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Content descriptions are the text accessibility services announce for an icon, so each string
 * names the action the icon stands for.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.ArrowBack, stringRes(Res.strings.back)
    )
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Search, stringRes(Res.strings.search)
    )
}

/**
 * Shows the push-pin glyph with the filter_with_is_up label; filterWithIsUpIcon below draws the
 * same glyph with the same label.
 */
internal val pinFilterIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.PushPin, stringRes(Res.strings.filter_with_is_up)
    )
}

internal val clearIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Clear, stringRes(Res.strings.clear)
    )
}

internal val changeTagIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Tag, stringRes(Res.strings.change_tag)
    )
}

internal val updateIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Update, stringRes(Res.strings.update)
    )
}

/**
 * Pairs the SyncAlt glyph with the migrating string.
 */
internal val migratingIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.SyncAlt, stringRes(Res.strings.migrating)
    )
}

internal val filterWithIsUpIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.PushPin, stringRes(Res.strings.filter_with_is_up)
    )
}

internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Delete, stringRes(Res.strings.delete)
    )
}
