/*
 * Koin module with one AndroidKtorFactory, also bound as KtorFactory, and one shared HttpClient
 * built with no extra configs.
 */
package org.evlaro.next.shared.ktor

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val ktorModule: Module = module {
    single<AndroidKtorFactory> {
        AndroidKtorFactory()
    } bind KtorFactory::class
    single<HttpClient> {
        get<KtorFactory>().create()
    } bind HttpClient::class
}
