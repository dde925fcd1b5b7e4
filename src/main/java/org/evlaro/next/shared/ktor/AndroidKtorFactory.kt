/*
 * Builds an Android-engine HttpClient in three steps: the caller's configs in the order given,
 * then cookie persistence, then GlobalKtorConfig last.
 */
package org.evlaro.next.shared.ktor

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.cookies.HttpCookies

internal class AndroidKtorFactory : KtorFactory{
    override fun create(vararg config: KtorConfig): HttpClient {
        return HttpClient(Android) {
            config.forEach {
                it.apply(this)
            }
            // Each client gets its own EasyCookiesStorage, but all of them share one file helper
            // held in that class's companion object.
            install(HttpCookies) {
                // 使用 EasyCookiesStorage 持久化到 jsonl 文件
                storage = EasyCookiesStorage()
            }
            GlobalKtorConfig.apply(this)
        }
    }
}
