package org.evlaro.next

import android.app.Application
import org.evlaro.next.lib.utils.Global
import org.evlaro.next.shared.data.CartoonInfoCase
import org.evlaro.next.shared.data.room.cartoon.CartoonDatabase
import org.evlaro.next.shared.data.room.cartoon.makeCartoonDatabase
import org.evlaro.next.shared.preference.AndroidPlayerPreference
import org.evlaro.next.shared.preference.MainPreference
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

val appModule = module {
    single { MainPreference(get()) }
    single { AndroidPlayerPreference(get()) }
    single { makeCartoonDatabase() }
    single { get<CartoonDatabase>().cartoonInfoDao() }
    single { CartoonInfoCase(get()) }
}

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Global.init(this)
        // A host that creates the application again in the same process finds Koin still started.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
