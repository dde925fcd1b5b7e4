package org.evlaro.next.shared.preference

import android.content.Context
import org.evlaro.next.lib.store.preference.enumPreference

class MainPreference(context: Context) {

    // The order follows the labels auto / always on / always off.
    enum class TabletMode {
        AUTO, ENABLE, DISABLE
    }

    private val store = context.getSharedPreferences("main", Context.MODE_PRIVATE)

    /**
     * AUTO when nothing is stored under the key.
     */
    val tabletMode = store.enumPreference("tablet_mode", TabletMode.AUTO)
}
