/*
 * Sets up the application: it keeps the application context for later lookups and starts Koin with
 * the app's own module plus the network, Bangumi API and cartoon modules. Each single in appModule
 * is built on its first lookup, and its get() calls resolve from the same graph. The DAO therefore
 * comes from the one database, and the preferences and BangumiCase receive the Android context
 * registered by androidContext.
 */
package org.evlaro.next

import android.app.Application
import org.evlaro.next.lib.utils.Global
import org.evlaro.next.shared.cartoon.cartoonModule
import org.evlaro.next.shared.case_.BangumiCase
import org.evlaro.next.shared.data.CartoonInfoCase
import org.evlaro.next.shared.data.room.cartoon.CartoonDatabase
import org.evlaro.next.shared.data.room.cartoon.makeCartoonDatabase
import org.evlaro.next.shared.ktor.ktorModule
import org.evlaro.next.shared.source.SourceCase
import org.evlaro.next.source.inner.xifan.XifanSource
import org.evlaro.next.shared.source.bangumi.BangumiSource
import org.evlaro.next.shared.source.bangumi.bangumiApiModule
import org.evlaro.next.shared.source.bangumi.BangumiAppConfigProvider
import org.evlaro.next.shared.preference.AndroidPlayerPreference
import org.evlaro.next.shared.preference.MainPreference
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.dsl.onClose

val appModule = module {
    single { MainPreference(get()) }
    single { AndroidPlayerPreference(get()) }
    single { makeCartoonDatabase() }
    // The DAO is taken from the single database instance, so every user of CartoonInfoDao works on
    // that same database.
    single { get<CartoonDatabase>().cartoonInfoDao() }
    single { CartoonInfoCase(get()) }
    single { BangumiAppConfigProvider(get()) }
    // The Context comes from androidContext in startKoin, and the BangumiApi is resolved from the
    // other modules loaded alongside appModule.
    single { BangumiCase(get(), get()) }
    // A source's Koin shares the module objects, and so their singletons, with the next Koin that loads them.
    single { SourceCase(listOf(BangumiSource.create(), XifanSource.create())) } onClose { case -> case?.sources?.forEach { it.koin.close() } }
}

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Global is set before Koin starts, so any object Koin builds later can read the app
        // context through Global.
        Global.init(this)
        // A host that creates the application again in the same process finds Koin still started.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule, ktorModule, bangumiApiModule, cartoonModule)
        }
    }
}
