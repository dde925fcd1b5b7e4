/*
 * Shows a settings screen made of a top-level menu and two sub-pages, switching between them with
 * one nullable page key kept in composition state. SettingPage owns that key, the top app bar and
 * its scroll behavior, and passes the bar's nested scroll connection to whichever content is shown
 * so the bar can react to that list's scrolling. Each sub-page reads one preference by collecting
 * its flow as state, seeded with the stored value. Taps write back through set, so the selection
 * redraws only when the preference emits. The bar's navigation button first returns to the menu
 * and only then calls onBack.
 */
package org.evlaro.next.shared.compose.setting

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.preference.AndroidPlayerPreference
import org.evlaro.next.shared.preference.MainPreference
import org.evlaro.next.shared.resources.Res
import org.koin.compose.koinInject

@Composable
fun SettingPage(
    onBack: () -> Unit,
) {

    // Both preferences are resolved here once, so each sub-page is handed the same instance
    // instead of injecting its own.
    val mainPreference: MainPreference = koinInject()

    val playerPreference: AndroidPlayerPreference = koinInject()

    // A null key shows the menu, and "appearance" or "player" shows a sub-page. Any other string
    // falls through to the menu branch. The key lives in plain remember, so it is not restored
    // when the activity is recreated.
    var currentPage by remember { mutableStateOf<String?>(null) }

    // A pinned behavior keeps the bar on screen while content scrolls. The same instance is shared
    // by all three content composables.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // These keys must match the branches of the content switch below and the strings sent from the
    // menu rows. An unmatched key would show the generic title.
    val title = when(currentPage) {
        "appearance" -> stringRes(Res.strings.appearance_setting)
        "player" -> stringRes(Res.strings.player_setting)
        else -> stringRes(Res.strings.setting)
    }

    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
        ) {

            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (currentPage != null) {
                                // On a sub-page the button goes back to the menu, so the screen is
                                // left only from the menu.
                                currentPage = null
                            } else {
                                onBack()
                            }
                        },
                    ) {
                        // The animation keys on a boolean rather than the page key, so it runs
                        // only when moving between the menu and a sub-page.
                        AnimatedContent(
                            targetState = currentPage != null,
                        ) { subPage ->
                            Icon(
                                if (subPage) {
                                    Icons.Default.Close
                                } else {
                                    Icons.Default.ArrowBack
                                },
                                contentDescription = null,
                            )
                        }
                    }
                },
                scrollBehavior = scrollBehavior,
            )

            // Each content is a ColumnScope extension, which lets it take weight(1f) and fill the
            // space under the bar.
            when(currentPage) {
                "appearance" -> AppearanceSettingContent(mainPreference, scrollBehavior.nestedScrollConnection)
                "player" -> PlayerSettingContent(playerPreference, scrollBehavior.nestedScrollConnection)
                else -> FirstSettingContent(scrollBehavior.nestedScrollConnection) {
                    // The menu reports the chosen key, which recomposes this screen with the new
                    // title, icon and content.
                    currentPage = it
                }
            }
        }
    }
}

/**
 * Lists one clickable row per sub-page. Each row sends a fixed key through onChange and holds no
 * state of its own.
 */
@Composable
private fun ColumnScope.FirstSettingContent(
    connection: NestedScrollConnection,
    onChange: (String) -> Unit,
) {
    // weight(1f) gives the scrolling column a bounded height below the bar. Because nestedScroll
    // comes before verticalScroll, the bar's connection sits outside the scrollable and receives
    // its scroll deltas.
    Column(
        modifier = Modifier
            .weight(1f)
            .nestedScroll(connection)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        ListItem(
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            headlineContent = {
                Text(
                    text = stringRes(Res.strings.appearance_setting),
                )
            },
            leadingContent = {
                Icon(
                    Icons.Default.Palette,
                    contentDescription = null,
                )
            },
            modifier = Modifier.clickable {
                // This key must equal the "appearance" branch in SettingPage, or the tap would
                // leave the menu showing.
                onChange("appearance")
            }
        )

        ListItem(
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            headlineContent = {
                Text(
                    text = stringRes(Res.strings.player_setting),
                )
            },
            leadingContent = {
                Icon(
                    Icons.Default.Movie,
                    contentDescription = null,
                )
            },
            modifier = Modifier.clickable {
                onChange("player")
            }
        )
    }
}

/**
 * Lets the user pick the tablet mode, with one radio row per enum constant.
 */
@Composable
private fun ColumnScope.AppearanceSettingContent(
    preference: MainPreference,
    connection: NestedScrollConnection
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .nestedScroll(connection)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        Text(
            text = stringRes(Res.strings.pad_mode),
            modifier = Modifier,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall,
        )

        // Labels are matched to constants by position. Index 0 labels the first constant from
        // values(), index 1 the second, and so on, so reordering the enum changes which label each
        // option shows.
        val textList = listOf(
            stringRes(Res.strings.auto),
            stringRes(Res.strings.always_on),
            stringRes(Res.strings.always_off),
        )

        val tabletModePreference = preference.tabletMode
        // collectAsState needs a start value. Seeding it with get() shows the stored selection
        // before the flow first emits.
        val currentValue by tabletModePreference.flow().collectAsState(tabletModePreference.get())
        // Declaration order of the constants sets both the row order and the label each row gets.
        val entries = MainPreference.TabletMode.values()

        ListItem(
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            headlineContent = {
                Text(stringRes(Res.strings.use_tablet_mode))
            },
            supportingContent = {
                Column {

                    entries.forEachIndexed { index, e ->
                        // falls back to the enum name when no label is given
                        val text = textList.getOrElse(index) { e.name }
                        // Clicking anywhere in the row does the same set as the radio button, so
                        // the label text is a tap target too.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { tabletModePreference.set(e) }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Selection comes only from the collected preference value, with no
                            // local state. A set that never reaches the flow leaves the old option
                            // marked.
                            RadioButton(
                                selected = currentValue == e,
                                onClick = { tabletModePreference.set(e) },
                            )
                            Text(text, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        )

    }
}

/**
 * Lets the user pick the automatic full-screen mode. It follows the same layout and read/write
 * path as the appearance page, but for the player preference.
 */
@Composable
private fun ColumnScope.PlayerSettingContent(
    preference: AndroidPlayerPreference,
    connection: NestedScrollConnection
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .nestedScroll(connection)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // As on the appearance page, labels map to constants by index, so this list's order must
        // follow the order of AutoFullScreeMode.values().
        val textList = listOf(
            stringRes(Res.strings.auto),
            stringRes(Res.strings.always_on),
            stringRes(Res.strings.always_off),
        )

        val autoPreference = preference.autoFullScreenMode
        // Seeded from get(), so the current mode is checked on the first frame. Later changes
        // arrive through the flow.
        val currentValue by autoPreference.flow().collectAsState(autoPreference.get())
        // Row order follows enum declaration order. If there are more constants than labels, the
        // extra rows show the constant name.
        val entries = AndroidPlayerPreference.AutoFullScreeMode.values()

        ListItem(
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            headlineContent = {
                Text(stringRes(Res.strings.auto_full_screen))
            },
            supportingContent = {
                Column {

                    entries.forEachIndexed { index, e ->
                        // falls back to the enum name when no label is given
                        val text = textList.getOrElse(index) { e.name }
                        // Row and radio button call the same set, so either tap has the same
                        // effect.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { autoPreference.set(e) }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Checked state compares each constant to the collected value, so
                            // exactly the constant equal to the stored mode is marked.
                            RadioButton(
                                selected = currentValue == e,
                                onClick = { autoPreference.set(e) },
                            )
                            Text(text, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        )
    }
}
