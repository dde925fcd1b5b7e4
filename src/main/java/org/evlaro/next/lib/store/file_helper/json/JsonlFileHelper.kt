/*
 * Keeps a list of serializable items in a JSON-lines file inside a folder, and caches the list in
 * memory after the first read. Every public call locks on the helper. update runs its read,
 * transform and write under one lock, so two concurrent updates cannot drop each other's changes.
 */
package org.evlaro.next.lib.store.file_helper.json

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.evlaro.next.lib.unifile.UFD
import org.evlaro.next.lib.unifile.UniFileFactory
import org.evlaro.next.lib.unifile.fromUFD
import java.io.File
import kotlin.reflect.KClass

/**
 * A list of items kept in a file, one JSON object a line, and in memory once read.
 */
@OptIn(InternalSerializationApi::class)
class JsonlFileHelper<T : Any>(
    folder: UFD,
    fileName: String,
    itemClass: KClass<T>,
) {
    /**
     * Construction throws when the folder is not of the file type or cannot be created.
     */
    private val file = File(UniFileFactory.fromUFD(folder)?.child(fileName)?.filePath ?: error("no folder for $fileName"))
    private val serializer = itemClass.serializer()
    private val json = Json { ignoreUnknownKeys = true }
    private var cache: List<T>? = null

    /**
     * Once the cache is set the file is not read again, so later changes made to the file from
     * elsewhere go unseen.
     */
    private fun read(): List<T> = cache ?: (if (file.exists()) {
        // Blank lines are skipped, and a line that fails to decode is dropped, so one broken line
        // costs only its own item.
        file.readLines().filter { it.isNotBlank() }.mapNotNull { runCatching { json.decodeFromString(serializer, it) }.getOrNull() }
    } else {
        emptyList()
    }).also { cache = it }

    private fun write(list: List<T>) {
        file.writeText(list.joinToString("") { json.encodeToString(serializer, it) + "\n" })
        // The cache changes only after writeText returns; if the write throws, the old list stays
        // cached.
        cache = list
    }

    fun getSync(): List<T> = synchronized(this) { read() }

    fun get(): List<T> = getSync()

    fun update(block: (List<T>) -> List<T>) = synchronized(this) { write(block(read())) }

    fun setAndWait(list: List<T>) = synchronized(this) { write(list) }
}
