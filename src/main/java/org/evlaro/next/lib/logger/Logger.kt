/*
 * Creates info loggers tagged by a string, an object's class or a reified type; a class without a
 * simple name gets the tag "Logger".
 */
package org.evlaro.next.lib.logger

import android.util.Log

/**
 * A tagged logger over android.util.Log.
 */
class Logger(val tag: String) {

    fun info(msg: String) {
        Log.i(tag, msg)
    }
}

fun logger(tag: String): Logger = Logger(tag)

fun logger(any: Any): Logger = Logger(any::class.simpleName ?: "Logger")

inline fun <reified T> logger(): Logger = Logger(T::class.simpleName ?: "Logger")
