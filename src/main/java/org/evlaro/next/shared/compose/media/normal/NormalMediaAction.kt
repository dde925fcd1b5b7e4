/*
 * Renders a centred horizontal row of labelled actions for a media item: star, search, then either
 * download or delete, then open in an external player. Each entry is an Action given an icon slot,
 * a label slot and a click callback, so the composable holds no state of its own. The boolean
 * parameters only pick tints and which third entry appears, and every click is forwarded to the
 * matching callback for the caller to handle.
 */
package org.evlaro.next.shared.compose.media.normal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.material.icons.outlined.TravelExplore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.icerock.moko.resources.compose.painterResource
import org.evlaro.next.shared.compose.media.bangumi.Action
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res

/**
 * Callers own all state here; after a callback fires, the row changes only when it is recomposed
 * with updated isStar, isDownloading, isDeleting or showDownload values.
 */
@Composable
fun NormalMediaActions(
    isStar: Boolean,
    isDownloading: Boolean,
    isDeleting: Boolean,
    showDownload: Boolean,
    onStar: (Boolean) -> Unit,
    onSearch: () -> Unit,
    onExtPlayer: () -> Unit,
    onDownload: () -> Unit,
    onDelete: () -> Unit,
    onBindBangumi: () -> Unit
) {
    // spacedBy with CenterHorizontally puts 4dp between entries and keeps the whole group centred
    // inside the full-width row rather than spreading it to the edges, while the 4dp horizontal
    // padding keeps the outer entries off the row's edges.
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The callback receives the desired new state, not the current one: with isStar true a
        // click calls onStar(false). The icon and the label both switch between the theme's
        // primary and onBackground colours from the same flag, and one string serves as both label
        // and content description.
        Action(
            icon = {
                Icon(
                    imageVector = Icons.Filled.StarOutline,
                    contentDescription = Res.strings.started_miro.stringRes(),
                    tint = if (isStar) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
                )
            },
            label = {
                Text(
                    text = Res.strings.started_miro.stringRes(),
                    color = if (isStar) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    fontSize = 12.sp
                )
            },
            onAction = { onStar(!isStar) }
        )

        // Search has no active state, so its icon and label use a fixed white tint regardless of
        // the theme's colours.
        Action(
            icon = {
                Icon(
                    imageVector = Icons.Outlined.TravelExplore,
                    contentDescription = Res.strings.search.stringRes(),
                    tint = Color.White
                )
            },
            label = {
                Text(
                    text = Res.strings.search.stringRes(),
                    color = Color.White,
                    fontSize = 12.sp
                )
            },
            onAction = onSearch
        )

        // Download is offered when enabled, otherwise delete takes its slot
        if (showDownload) {
            // isDownloading only changes the colour to primary; nothing here blocks clicks, so
            // onDownload is still called while a download is in progress.
            Action(
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Download,
                        contentDescription = Res.strings.download.stringRes(),
                        tint = if (isDownloading) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
                    )
                },
                label = {
                    Text(
                        text = Res.strings.download.stringRes(),
                        color = if (isDownloading) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                        fontSize = 12.sp
                    )
                },
                onAction = onDownload
            )
        } else {
            // Shown only when showDownload is false, so this slot never holds both actions at
            // once. isDeleting drives the highlight the same way isDownloading does for download.
            Action(
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = Res.strings.delete.stringRes(),
                        tint = if (isDeleting) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
                    )
                },
                label = {
                    Text(
                        text = Res.strings.delete.stringRes(),
                        color = if (isDeleting) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                        fontSize = 12.sp
                    )
                },
                onAction = onDelete
            )
        }

        // Uses a bundled image resource through painterResource instead of a vector icon, and
        // draws both icon and label in white at 70% alpha.
        Action(
            icon = {
                Icon(
                    painter = painterResource(Res.images.ic_ext_open_white_24dp),
                    contentDescription = Res.strings.ext_player.stringRes(),
                    tint = Color.White.copy(alpha = 0.7f)
                )
            },
            label = {
                Text(
                    text = Res.strings.ext_player.stringRes(),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 12.sp
                )
            },
            onAction = onExtPlayer
        )
    }
}
