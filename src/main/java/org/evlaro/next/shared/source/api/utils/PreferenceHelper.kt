package org.evlaro.next.shared.source.api.utils

import android.content.Context

/**
 * A source's own settings, in the preferences named after the source.
 */
class PreferenceHelper(context: Context, sourceKey: String) {

    private val store = context.getSharedPreferences("source_$sourceKey", Context.MODE_PRIVATE)

    /**
     * Returns def both when the key is missing and when null is stored under it.
     */
    fun get(key: String, def: String): String = store.getString(key, def) ?: def
}
