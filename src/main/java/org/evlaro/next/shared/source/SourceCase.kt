package org.evlaro.next.shared.source

import org.evlaro.next.shared.source.api.Source
import org.evlaro.next.shared.source.api.component.search.SearchComponent

/**
 * A source with a component that can search.
 */
class SearchBusiness(val source: Source, val component: SearchComponent)

/**
 * The sources the app knows.
 */
class SourceCase(val sources: List<Source>) {

    /**
     * The first source with that key, or null when none has it.
     */
    fun get(key: String): Source? = sources.firstOrNull { it.manifest.key == key }

    /**
     * Sources without a SearchComponent are left out. The order follows sources.
     */
    fun searchBusinessList(): List<SearchBusiness> =
        sources.mapNotNull { source -> source.component<SearchComponent>()?.let { SearchBusiness(source, it) } }
}
