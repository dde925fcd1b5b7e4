package org.evlaro.next.shared.source.api.component

import org.evlaro.next.shared.source.api.Source
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A part of a source; it injects from its source's Koin.
 */
abstract class BaseComponent : KoinComponent {

    /**
     * Set by Source. Injecting before that throws.
     */
    lateinit var source: Source

    override fun getKoin(): Koin = source.koin
}
