package org.evlaro.next.lib.unifile

import java.io.File

/**
 * Describes a file or folder: its kind and where it is.
 */
data class UFD(val type: String, val uri: String) {
    companion object {
        const val TYPE_FILE = "file"
    }
}

class UniFile(private val file: File) {

    val filePath: String get() = file.absolutePath

    /**
     * Null when this is not a folder. The child itself need not exist.
     */
    fun child(name: String): UniFile? = if (file.isDirectory) UniFile(File(file, name)) else null
}

object UniFileFactory

/**
 * Opens a file folder, creating it when missing; null for other kinds or when it cannot be made.
 */
fun UniFileFactory.fromUFD(ufd: UFD): UniFile? {
    if (ufd.type != UFD.TYPE_FILE) return null
    val file = File(ufd.uri)
    // An existing folder is used as is. Otherwise mkdirs creates it with any missing parents, and
    // a false result gives null.
    return if (file.isDirectory || file.mkdirs()) UniFile(file) else null
}
