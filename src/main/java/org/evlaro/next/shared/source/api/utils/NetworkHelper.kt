/*
 * Holds a fixed desktop Linux Chrome user-agent string.
 */
package org.evlaro.next.shared.source.api.utils

class NetworkHelper {
    val defaultLinuxUA = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
}
