/*
 * Defines two Koin modules for the Bangumi source. bangumiApiModule builds the config from a
 * BangumiAppConfigProvider, creates BangumiBusiness from a KtorFactory and that config, and
 * exposes its api. bangumiSourceModule re-exposes those singletons by reading them from the global
 * Koin root scope, so it resolves only after bangumiApiModule's definitions are loaded there.
 */
package org.evlaro.next.shared.source.bangumi

import org.evlaro.next.shared.ktor.KtorFactory
import org.evlaro.next.shared.ktor.ktorModule
import org.evlaro.next.shared.source.bangumi.business.BangumiApi
import org.evlaro.next.shared.source.bangumi.business.BangumiBusiness
import org.koin.dsl.binds
import org.koin.dsl.module
import org.koin.mp.KoinPlatform

val bangumiSourceModule = module {
    // Each instance is taken from the global root scope, where the app-level module provides it
    single<BangumiConfig> {
        KoinPlatform.getKoin().scopeRegistry.rootScope.get<BangumiConfig>()
    }
    single<BangumiAppConfig> {
        KoinPlatform.getKoin().scopeRegistry.rootScope.get<BangumiAppConfig>()
    }
    single<BangumiBusiness> {
        KoinPlatform.getKoin().scopeRegistry.rootScope.get<BangumiBusiness>()
    }
    single<BangumiApi> {
        // The api comes from the resolved business, so both refer to one client.
        get<BangumiBusiness>().api
    }
    includes(ktorModule)
}

val bangumiApiModule = module {
    single<BangumiConfig> {
        // Copies every connection field from the app config.
        val config: BangumiAppConfig = get()
        BangumiConfig(
            appId = config.appId,
            appSecret = config.appSecret,
            callbackUrl = config.callbackUrl,
            handler = config.handler,
            apiUrl = config.apiUrl,
        )
    }
    single<BangumiAppConfig> {
        // Resolution fails unless a BangumiAppConfigProvider is registered.
        get<BangumiAppConfigProvider>().provide()
    }
    single<BangumiBusiness> {
        BangumiBusiness(get<KtorFactory>(), get<BangumiConfig>())
    }
    single<BangumiApi> {
        get<BangumiBusiness>().api
    } binds arrayOf(BangumiApi::class)
}
