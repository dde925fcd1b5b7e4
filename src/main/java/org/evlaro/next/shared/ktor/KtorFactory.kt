/*
 * Builds an HttpClient with each given KtorConfig applied to its setup.
 */
package org.evlaro.next.shared.ktor

import io.ktor.client.HttpClient

interface KtorFactory {

    fun create(vararg config: KtorConfig): HttpClient

}
