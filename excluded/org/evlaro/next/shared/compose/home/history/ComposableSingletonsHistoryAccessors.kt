/*
 * Exposes each stored history-screen lambda through a getter on one object, so callers reuse the
 * single stored instance instead of building a new lambda per composition.
 */
package org.evlaro.next.shared.compose.home.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Every getter only returns its top-level value, so repeated calls give back the same instance.
 */
object `ComposableSingletons$HistoryKt` {
    /**
     * A leading underscore after the dollar sign stands for a minus sign in the key: this getter
     * returns lambda1054696794, keyed -1054696794, while getLambda$348464868 maps to key
     * 348464868.
     */
    fun `getLambda$_1054696794$shared_release`(): Function2<Composer, Int, Unit> {
        return lambda1054696794
    }
    fun `getLambda$_756185660$shared_release`(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda756185660
    }
    fun `getLambda$1707037115$shared_release`(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda1707037115
    }
    fun `getLambda$1392226464$shared_release`(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda1392226464
    }
    fun `getLambda$_284260914$shared_release`(): Function2<Composer, Int, Unit> {
        return lambda284260914
    }
    fun `getLambda$348464868$shared_release`(): Function2<Composer, Int, Unit> {
        return lambda348464868
    }
    fun `getLambda$_1374732919$shared_release`(): Function2<Composer, Int, Unit> {
        return lambda1374732919
    }
    fun `getLambda$_1621549755$shared_release`(): Function2<Composer, Int, Unit> {
        return lambda1621549755
    }
    fun `getLambda$1255446240$shared_release`(): Function2<Composer, Int, Unit> {
        return lambda1255446240
    }
    fun `getLambda$_776268265$shared_release`(): Function2<Composer, Int, Unit> {
        return lambda776268265
    }
    fun `getLambda$1382820635$shared_release`(): Function2<Composer, Int, Unit> {
        return lambda1382820635
    }
}
