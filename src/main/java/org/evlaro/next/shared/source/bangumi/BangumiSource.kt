/*
 * Builds the Bangumi source: a manifest under the key "bangumi" that can show details, this
 * source's module list, and its single search component.
 */
package org.evlaro.next.shared.source.bangumi

import org.evlaro.next.shared.resources.Res
import org.evlaro.next.shared.source.api.Source
import org.evlaro.next.shared.source.api.SourceManifest
import org.evlaro.next.shared.source.bangumi.source.BangumiSearchComponent

object BangumiSource {
    const val KEY = "bangumi"

    fun create(): Source = Source(
        manifest = SourceManifest(KEY, Res.strings.bangumi, canShowDetail = true),
        modules = listOf(bangumiSourceModule),
        componentList = listOf(BangumiSearchComponent()),
    )
}
