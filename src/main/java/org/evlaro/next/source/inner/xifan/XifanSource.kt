/*
 * Declares the Xifan source. Its Koin module provides one network helper, one preference helper
 * and one web-view helper, keeps preferences under the source key, and pulls in the shared Ktor
 * module. create pairs that module with the play and search components.
 */
package org.evlaro.next.source.inner.xifan

import org.evlaro.next.lib.utils.getGlobal
import org.evlaro.next.shared.ktor.ktorModule
import org.evlaro.next.shared.resources.Res
import org.evlaro.next.shared.source.api.Source
import org.evlaro.next.shared.source.api.SourceManifest
import org.evlaro.next.shared.source.api.utils.NetworkHelper
import org.evlaro.next.shared.source.api.utils.PreferenceHelper
import org.evlaro.next.shared.source.api.utils.WebViewHelper
import org.koin.dsl.module

object XifanSource {
    const val KEY = "xifan"

    private val xifanModule = module {
        single { NetworkHelper() }
        single { PreferenceHelper(getGlobal().getAppContext(), KEY) }
        single { WebViewHelper() }
        includes(ktorModule)
    }

    fun create(): Source = Source(
        manifest = SourceManifest(KEY, Res.strings.xifan),
        modules = listOf(xifanModule),
        componentList = listOf(XifanPlayComponent(), XifanSearchComponent()),
    )
}
