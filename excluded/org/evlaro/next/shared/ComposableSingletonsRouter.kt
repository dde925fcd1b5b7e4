/*
 * Each destination gets one shared composable lambda that takes the animation scope, back stack
 * entry, composer and change flags. Route lambdas rebuild their typed page from the entry with
 * toRoute. They then pass the scope, route, entry and a content lambda to NavHook. Content that
 * needs nothing from the route is a singleton field referenced directly. Content that reads route
 * values is built with rememberComposableLambda inside the caller's composition.
 */
package org.evlaro.next.shared

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.evlaro.next.shared.bangumi.login.BangumiLoginHost
import org.evlaro.next.shared.compose.detail.Detail
import org.evlaro.next.shared.compose.media.Media
import org.evlaro.next.shared.compose.media.MediaParam
import org.evlaro.next.shared.compose.search.Search

// Composable lambda singletons backing the routes declared in Router.kt.
// NavHook flags: keep the scope bit, mark the content as stable and shift the entry bits into place.
internal object `ComposableSingletons$RouterKt` {
    /**
     * Main content ignores scope, entry and incoming flags and calls Main with zero flags, so it
     * captures nothing and one instance serves every use.
     */
    internal val `lambda$_168751230`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            -168751230,
            false,
            { it: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int ->
                Main(composer, 0)
            }) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Main route: toRoute rebuilds RouterPage.Main from the entry's arguments, and the main
     * content singleton becomes NavHook's content.
     */
    internal val `lambda$_409407873`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            -409407873,
            false,
            { it: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int ->
                val route = backStack.toRoute<RouterPage.Main>()
                // Worked flags: changed 6 gives 6 from the first mask and 0 from 48 and 896, so
                // 3078. Changed 16 gives 0, then 128 from 128 and 896, so 3200. The entry's bits
                // in this lambda's second slot move three places up into NavHook's third slot,
                // where the entry sits.
                NavHook(it, route, backStack, `ComposableSingletons$RouterKt`.`lambda$_168751230`, composer, (changed and 14) or 3072 or ((changed shl 3) and 896))
            }) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Settings content is built like the main content, with no captures and zero flags.
     */
    internal val `lambda$_1727507397`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            -1727507397,
            false,
            { it: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int ->
                Settings(composer, 0)
            }) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Login route decodes RouterPage.BangumiLogin, but the screen itself comes from the
     * captureless login content field.
     */
    internal val `lambda$1076891194`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            1076891194,
            false,
            { it: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int ->
                val route = backStack.toRoute<RouterPage.BangumiLogin>()
                // The field below is read only when this body runs during composition, after the
                // object has finished initializing, so referencing a later declaration is fine.
                NavHook(it, route, backStack, `ComposableSingletons$RouterKt`.`lambda$419691133`, composer, (changed and 14) or 3072 or ((changed shl 3) and 896))
            }) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The login host gets zero flags, like the other captureless content.
     */
    internal val `lambda$419691133`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            419691133,
            false,
            { it: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int ->
                BangumiLoginHost(composer, 0)
            }) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Detail content needs the route's cartoonIndex, so it cannot be a shared singleton and is
     * created per composition instead.
     */
    internal val `lambda$900152375`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(900152375, false, { it: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int ->
            val route = backStack.toRoute<RouterPage.Detail>()
            // Copying the index into a local makes the remembered lambda capture only this value
            // rather than the whole route.
            val cartoonIndex = route.cartoonIndex
            // The inner lambda's own scope and entry parameters shadow the outer ones and go
            // unused. Only the captured index reaches Detail.
            NavHook(
                it,
                route,
                backStack,
                rememberComposableLambda(242952314, true, { it: AnimatedContentScope, backStack: NavBackStackEntry, composer1: Composer, changed1: Int ->
                    Detail(cartoonIndex, composer1, 0)
                }, composer, 54) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>,
                composer,
                (changed and 14) or 3072 or ((changed shl 3) and 896)
            )
        }) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val `lambda$_1904246216`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1904246216, false, { it: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int ->
            val route = backStack.toRoute<RouterPage.Media>()
            // The inner lambda captures the whole route and builds a fresh MediaParam from four of
            // its fields each time it runs.
            NavHook(
                it,
                route,
                backStack,
                rememberComposableLambda(1733521019, true, { it: AnimatedContentScope, backStack: NavBackStackEntry, composer1: Composer, changed1: Int ->
                    Media(
                        MediaParam(
                            cartoonIndex = route.cartoonIndex,
                            cartoonCover = route.cartoonCover,
                            suggestEpisode = route.suggestEpisode,
                            radarKeywordSuggest = route.radarKeywordSuggest
                        ),
                        composer1,
                        0
                    )
                }, composer, 54) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>,
                composer,
                (changed and 14) or 3072 or ((changed shl 3) and 896)
            )
        }) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val `lambda$_413677511`: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            -413677511,
            false,
            { it: AnimatedContentScope, backStack: NavBackStackEntry, composer: Composer, changed: Int ->
                val route = backStack.toRoute<RouterPage.Search>()
                // The default keyword and source key are read from the captured route when the
                // content runs. The flag formula is the same as for the other routes.
                NavHook(
                    it,
                    route,
                    backStack,
                    rememberComposableLambda(-1070877572, true, { it: AnimatedContentScope, backStack: NavBackStackEntry, composer1: Composer, changed1: Int ->
                        Search(route.defSearchKeyword, route.defSourceKey, composer1, 0, 0)
                    }, composer, 54) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>,
                    composer,
                    (changed and 14) or 3072 or ((changed shl 3) and 896)
                )
            }) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
