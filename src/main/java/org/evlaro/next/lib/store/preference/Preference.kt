package org.evlaro.next.lib.store.preference

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One stored setting: [get] reads it, [set] writes it through to the [SharedPreferences] it lives in,
 * and [flow] emits each value it takes.
 */
class Preference<T>(
    private val store: SharedPreferences,
    private val key: String,
    private val def: T,
    private val encode: (T) -> String,
    private val decode: (String) -> T?,
) {
    /**
     * When no string is stored, or the stored one fails to decode, the value falls back to def.
     */
    private val state = MutableStateFlow(store.getString(key, null)?.let(decode) ?: def)

    fun get(): T = state.value

    fun set(value: T) {
        // apply() writes to disk asynchronously. The state updates at once, so readers see the new
        // value first.
        store.edit().putString(key, encode(value)).apply()
        state.value = value
    }

    fun flow(): StateFlow<T> = state
}

inline fun <reified T : Enum<T>> SharedPreferences.enumPreference(key: String, def: T): Preference<T> =
    Preference(this, key, def, { it.name }, { name -> enumValues<T>().firstOrNull { it.name == name } })
