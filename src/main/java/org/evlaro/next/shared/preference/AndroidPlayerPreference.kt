package org.evlaro.next.shared.preference

import android.content.Context
import org.evlaro.next.lib.store.preference.enumPreference

class AndroidPlayerPreference(context: Context) {

    // The order follows the labels auto / always on / always off.
    enum class AutoFullScreeMode {
        AUTO, ENABLE, DISABLE
    }

    private val store = context.getSharedPreferences("android_player", Context.MODE_PRIVATE)

    /**
     * AUTO when nothing is stored under the key.
     */
    val autoFullScreenMode = store.enumPreference("auto_full_screen_mode", AutoFullScreeMode.AUTO)
}
