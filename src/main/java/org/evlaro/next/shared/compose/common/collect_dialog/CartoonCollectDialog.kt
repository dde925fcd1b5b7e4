/*
 * Shows a dialog for collecting one cartoon cover, built from the state of a CartoonCollectVM. The
 * state has an optional Bangumi part, drawn as a row of collection-type chips, and a local part,
 * drawn as a checkbox list of tags. Taps never change the UI directly: they call the view model's
 * change methods, and the dialog redraws when the state read from vm.ui changes. The view model is
 * keyed per cover, so each cover keeps its own state.
 */
package org.evlaro.next.shared.compose.common.collect_dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.evlaro.next.shared.cartoon.displayName
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.foundation.view_model.ViewModelFactoryOne

/**
 * The confirm slot is empty, so the dialog has no buttons and closes only through
 * onDismissRequest.
 */
@Composable
fun CartoonCollectDialog(
    cartoonCover: CartoonCover,
    onDismissRequest: () -> Unit,
) {


    // The key from cartoonCover.toIdentify() gives each distinct cover its own view model in the
    // current owner, and the factory passes the cover into the constructor.
    val vm: CartoonCollectVM = viewModel(
        key = cartoonCover.toIdentify(),
        factory = ViewModelFactoryOne(
            ::CartoonCollectVM, cartoonCover
        )
    )
    // Delegating with by reads the current value of vm.ui, so this composable recomposes whenever
    // the view model publishes a new state.
    val state by vm.ui

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {},
        text = {

            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The value is copied into a local so Kotlin can smart-cast it to non-null, which
                // it cannot do for a property of another object.
                val bangumiState = state.bangumiState
                // When there is no Bangumi state, the card, spacer and divider are all skipped,
                // and only the local tag list is shown.
                if (bangumiState != null) {
                    CartoonCollectDialogBangumiCard(
                        vm = vm,
                        sta = bangumiState,
                    )

                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )


                    HorizontalDivider()
                }

                CartoonCollectDialogLocal(
                    vm = vm,
                    sta = state.localState,
                )


            }



        },
    )
}


/**
 * Draws one chip for each collection type, with the selection drawn from the view model's state.
 */
@Composable
fun CartoonCollectDialogBangumiCard(
    vm: CartoonCollectVM,
    sta: CartoonCollectVM.BangumiState
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = {

            },
            modifier = Modifier.fillMaxWidth(),
            trailingContent = {

            },
            colors = ListItemDefaults.colors(
                containerColor = Color.Transparent,
            )
        )

        // 收藏类型区域
        FlowRow(
            modifier = Modifier.padding(
                PaddingValues(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                )
            ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
        ) {
            // Chips appear in the order of sta.typeList, and the row wraps them onto new lines
            // when they don't fit.
            for (type in sta.typeList) {
                // Because && binds tighter than ||, a pending updatingSelection wins over the
                // stored selection. For example, with selection A and updatingSelection B, only B
                // is shown as selected. With updatingSelection null, A is shown as selected.
                FilterChip(
                    modifier = Modifier
                        .height(34.dp)
                        .widthIn(min = 84.dp),
                    selected = sta.updatingSelection == type || sta.updatingSelection == null && sta.selection == type,
                    onClick = {
                        // ignore clicks while an update is in flight
                        if (sta.updatingSelection == null) {
                            vm.onBangumiTypeChange(type)
                        }
                    },
                    label = {
                        bangumiTypeLabel(type)
                    },
                    trailingIcon = {
                        bangumiTypeIcon(sta, type)
                    },
                    elevation = null,
                )
            }
        }

    }
}


/**
 * Lists the local tags as checkbox rows; the checked state comes from the view model's selection
 * set.
 */
@Composable
fun CartoonCollectDialogLocal(
    vm: CartoonCollectVM,
    sta: CartoonCollectVM.LocalState
) {
    // 收藏本地标签
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = {

            },
            colors = ListItemDefaults.colors(
                containerColor = Color.Transparent,
            ),
            trailingContent = {

            },
        )

        // There is one row per entry in sta.tagList, and a tag is shown as checked when
        // sta.selection contains it.
        for (i in sta.tagList) {
            // The whole rounded row is clickable and calls the same handler as the checkbox, so a
            // tap on the label also toggles the tag.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(8.dp)
                    )
                    .clickable {
                        vm.onLocalTagChange(i)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox keeps no state of its own. It redraws only after onLocalTagChange
                // updates sta.selection.
                Checkbox(
                    checked = sta.selection.contains(i),
                    onCheckedChange = {
                        vm.onLocalTagChange(i)
                    },
                )
                Text(
                    text = i.displayName().stringRes(),
                )
            }
        }
    }
}
