package org.evlaro.next.lib.utils

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.evlaro.next.lib.unifile.UFD
import java.io.File

/**
 * The application's context, set by the application when it starts.
 */
object Global {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    /**
     * Throws if called before init, because context is lateinit.
     */
    fun getAppContext(): Context = context
}

fun getGlobal(): Global = Global

object CoroutineProvider {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}

fun getCoroutineProvider(): CoroutineProvider = CoroutineProvider

/**
 * Folders of the app's own files, by name.
 */
object PathProvider {
    /**
     * Only builds the path. The folder is created when UniFileFactory.fromUFD opens it.
     */
    fun getFilePath(name: String): UFD = UFD(UFD.TYPE_FILE, File(Global.getAppContext().filesDir, name).absolutePath)
}

fun getPathProvider(): PathProvider = PathProvider

@get:JvmName("pathProviderInstance")
val pathProvider: PathProvider = PathProvider
