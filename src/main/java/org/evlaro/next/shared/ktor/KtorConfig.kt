/*
 * Hook that adds plugins or settings to a Ktor client configuration being built.
 */
package org.evlaro.next.shared.ktor

import io.ktor.client.HttpClientConfig

interface KtorConfig {
    fun apply(config: HttpClientConfig<*>)
}
