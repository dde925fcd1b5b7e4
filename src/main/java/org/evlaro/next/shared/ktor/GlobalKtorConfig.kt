/*
 * Shared client setup that AndroidKtorFactory applies after the caller's configs. It installs
 * content negotiation with JSON and XML converters and the Logging plugin, whose level depends on
 * the debug flag.
 */
package org.evlaro.next.shared.ktor

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import io.ktor.serialization.kotlinx.xml.xml
import org.evlaro.next.lib.logger.logger

object GlobalKtorConfig : KtorConfig {
    // Off: logging bodies (LogLevel.ALL) leaves every request with a body unanswered on the Android engine.
    private var debug = false

    private val logger = logger("GlobalKtorConfig")

    override fun apply(config: HttpClientConfig<*>) {
        // With both converters registered, content negotiation chooses one by the body's
        // Content-Type.
        config.install(ContentNegotiation) {
            json()
            xml()    // For XML support
        }

        config.install(Logging) {
            this.logger = object: io.ktor.client.plugins.logging.Logger {
                override fun log(message: String) {
                }

            }
            // debug is private and nothing in this object changes it, so the level stays at INFO.
            this.level = if (debug) LogLevel.ALL else LogLevel.INFO
        }
    }
}
