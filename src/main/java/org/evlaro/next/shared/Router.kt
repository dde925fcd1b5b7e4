/*
 * Defines the app's navigation. Each RouterPage subclass is a type-safe route, and Router builds a
 * NavHost with one destination per route. It hands the controller to every screen through
 * localNavController. Routes that carry a CartoonIndex or CartoonCover need a typeMap entry made
 * by serializableNavType, which stores the value as JSON in the route string and the back-stack
 * Bundle. Main shows the top bar, the Bangumi account card and two tabs. A click on a cartoon in
 * either tab goes through navigateToDetailOrMedia, which picks the detail or media page from the
 * source's manifest.
 */
package org.evlaro.next.shared

import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf
import org.evlaro.next.shared.bangumi.login.BangumiLoginHost
import org.evlaro.next.shared.compose.bangumi.account_card.BangumiAccountCard
import org.evlaro.next.shared.compose.detail.Detail
import org.evlaro.next.shared.compose.home.collection.Collection
import org.evlaro.next.shared.compose.home.history.History
import org.evlaro.next.shared.compose.search.Search
import org.evlaro.next.shared.compose.media.Media
import org.evlaro.next.shared.compose.media.MediaParam
import org.evlaro.next.shared.compose.setting.SettingPage
import org.evlaro.next.shared.data.cartoon.CartoonCover
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.foundation.image.AsyncImage
import org.evlaro.next.shared.foundation.stringRes
import org.evlaro.next.shared.resources.Res
import org.evlaro.next.shared.source.SourceCase
import org.koin.mp.KoinPlatform

@Serializable
sealed class RouterPage {

    @Serializable
    data object Main : RouterPage()

    @Serializable
    data object Settings : RouterPage()

    @Serializable
    data object BangumiLogin : RouterPage()

    /**
     * Both arguments have defaults, so RouterPage.Search() opens an empty search with no source
     * chosen.
     */
    @Serializable
    data class Search(val defSearchKeyword: String = "", val defSourceKey: String? = null) : RouterPage()

    @Serializable
    data class Detail(val cartoonIndex: CartoonIndex) : RouterPage()

    /**
     * Only the index is required; the cover, suggested episode and radar keyword default to null.
     */
    @Serializable
    data class Media(
        val cartoonIndex: CartoonIndex,
        val cartoonCover: CartoonCover? = null,
        val suggestEpisode: String? = null,
        val radarKeywordSuggest: String? = null,
    ) : RouterPage()
}

/**
 * A cartoon whose source can show details opens the detail page; any other opens the media page.
 */
fun navigateToDetailOrMedia(navController: NavController, cartoonIndex: CartoonIndex, preCartoonCover: CartoonCover?) {
    // A source key that SourceCase does not know gives null here, which falls through to the media
    // page.
    val source = KoinPlatform.getKoin().get<SourceCase>().get(cartoonIndex.source)
    if (source?.manifest?.canShowDetail == true) {
        navController.navigate(RouterPage.Detail(cartoonIndex))
    } else {
        // The cover's name becomes the radar keyword suggestion and no episode is suggested; with
        // a null cover both stay null.
        navController.navigate(RouterPage.Media(cartoonIndex, preCartoonCover, null, preCartoonCover?.name))
    }
}

/**
 * Carries a @Serializable value in a route as JSON.
 */
inline fun <reified T> serializableNavType(): NavType<T> = object : NavType<T>(isNullableAllowed = null is T) {
    // isNullableAllowed is true only when T itself is nullable, as with CartoonCover?. get and put
    // keep raw JSON in the Bundle, while parseValue and serializeAsValue handle the route string,
    // which is why only those two decode and encode the URI.
    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { Json.decodeFromString<T>(it) }
    override fun parseValue(value: String): T = Json.decodeFromString(Uri.decode(value))
    override fun serializeAsValue(value: T): String = Uri.encode(Json.encodeToString(value))
    override fun put(bundle: Bundle, key: String, value: T) = bundle.putString(key, Json.encodeToString(value))
}

/**
 * This local has no default value: reading it outside Router's provider throws, so every
 * composable that uses it must sit inside Router.
 */
val localNavController = staticCompositionLocalOf<NavHostController> {
    error("No NavHostController provided")
}

/**
 * Wraps the content of every route.
 */
@Composable
fun NavHook(
    scope: AnimatedContentScope,
    route: RouterPage,
    entry: NavBackStackEntry,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // Runs the content in the destination's animation scope and passes it the back-stack entry.
    scope.content(entry)
}

@Composable
fun Router() {
    // One controller serves the whole app; it is remembered across recompositions and shared
    // through the composition local below.
    val navController = rememberNavController()
    CompositionLocalProvider(localNavController provides navController) {
        NavHost(navController, startDestination = RouterPage.Main) {
            composable<RouterPage.Main> {
                NavHook(this, it.toRoute<RouterPage.Main>(), it) { Main() }
            }
            composable<RouterPage.Settings> {
                NavHook(this, it.toRoute<RouterPage.Settings>(), it) { Settings() }
            }
            // The typeMap must cover every custom-typed property of the route; without the
            // CartoonIndex entry this destination cannot be built or parsed.
            composable<RouterPage.Detail>(typeMap = mapOf(typeOf<CartoonIndex>() to serializableNavType<CartoonIndex>())) {
                val route = it.toRoute<RouterPage.Detail>()
                NavHook(this, route, it) { Detail(route.cartoonIndex) }
            }
            composable<RouterPage.Media>(
                typeMap = mapOf(
                    typeOf<CartoonIndex>() to serializableNavType<CartoonIndex>(),
                    typeOf<CartoonCover?>() to serializableNavType<CartoonCover?>(),
                )
            ) {
                val route = it.toRoute<RouterPage.Media>()
                NavHook(this, route, it) {
                    Media(MediaParam(route.cartoonIndex, route.cartoonCover, route.suggestEpisode, route.radarKeywordSuggest))
                }
            }
            composable<RouterPage.BangumiLogin> {
                NavHook(this, it.toRoute<RouterPage.BangumiLogin>(), it) { BangumiLoginHost() }
            }
            composable<RouterPage.Search> {
                val route = it.toRoute<RouterPage.Search>()
                NavHook(this, route, it) { Search(route.defSearchKeyword, route.defSourceKey) }
            }
        }
    }
}

@Composable
fun Main() {
    val navController = localNavController.current
    // rememberSaveable keeps the tab index across configuration changes; 0 is history and any
    // other value is the collection.
    var page by rememberSaveable { mutableIntStateOf(0) }
    // Both tabs share this handler. It turns a stored CartoonInfo into an index plus a cover built
    // from the same record.
    val onItemClick: (CartoonInfo) -> Unit = { info ->
        navigateToDetailOrMedia(
            navController,
            info.toIndex(),
            CartoonCover(info.fromId, info.fromSourceKey, info.detailedUrl, info.name, info.coverUrl, info.intro),
        )
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            navigationIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.width(16.dp))
                    AsyncImage(Res.images.logo, "", Modifier.size(32.dp))
                }
            },
            title = { Text(stringRes(Res.strings.app_name)) },
            actions = {
                IconButton(onClick = { navController.navigate(RouterPage.Search()) }) {
                    Icon(Icons.Filled.Search, contentDescription = stringRes(Res.strings.anim_search))
                }
                IconButton(onClick = { navController.navigate(RouterPage.Settings) }) {
                    Icon(Icons.Filled.Settings, contentDescription = stringRes(Res.strings.setting))
                }
            },
        )
        BangumiAccountCard()
        TabRow(selectedTabIndex = page) {
            // The order of this list must match the when below: index 0 is history and index 1 is
            // the local collection.
            listOf(Res.strings.history, Res.strings.local_collect).forEachIndexed { index, title ->
                Tab(selected = page == index, onClick = { page = index }, text = { Text(stringRes(title)) })
            }
        }
        // weight(1f) gives the tab content all the height left under the bar, the card and the
        // tabs.
        Box(modifier = Modifier.weight(1f)) {
            when (page) {
                0 -> History(onItemClick)
                else -> Collection(onItemClick)
            }
        }
    }
}

@Composable
fun Settings() {
    val navController = localNavController.current
    // Back pops Settings off the stack and returns to the page that opened it.
    SettingPage(onBack = { navController.popBackStack() })
}
