package org.evlaro.next.shared.source.api

import dev.icerock.moko.resources.StringResource
import org.evlaro.next.shared.source.api.component.BaseComponent
import org.koin.core.Koin
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

/**
 * What a source says of itself. A source that can show details opens its cartoons on the detail page.
 */
class SourceManifest(
    val key: String,
    val label: StringResource,
    val canShowDetail: Boolean = false,
)

/**
 * A source: its manifest and its components, which resolve from the source's own Koin, built from [modules].
 */
class Source(
    val manifest: SourceManifest,
    modules: List<Module>,
    componentList: List<BaseComponent>,
) {
    /**
     * Each source gets its own Koin application, separate from the app's, so modules of different
     * sources do not clash.
     */
    val koin: Koin = koinApplication { modules(modules) }.koin

    /**
     * Each component's source is set here. A component given to two sources keeps the last one.
     */
    val components: List<BaseComponent> = componentList.onEach { it.source = this }

    /**
     * The first component of type T, or null when there is none.
     */
    inline fun <reified T> component(): T? = components.filterIsInstance<T>().firstOrNull()
}
