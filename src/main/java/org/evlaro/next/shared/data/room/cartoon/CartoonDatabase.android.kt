/*
 * Builds the app's cartoon Room database on Android. It resolves a file path under the "database"
 * directory, then configures the bundled SQLite driver, the shared migration list and the IO
 * coroutine context.
 */
package org.evlaro.next.shared.data.room.cartoon

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import org.evlaro.next.lib.unifile.UniFileFactory
import org.evlaro.next.lib.unifile.fromUFD
import org.evlaro.next.lib.utils.getCoroutineProvider
import org.evlaro.next.lib.utils.getGlobal
import org.evlaro.next.lib.utils.getPathProvider
import org.evlaro.next.shared.data.room.Migrate

fun makeCartoonDatabase(): CartoonDatabase {
    val dbPath = getPathProvider().getFilePath("database")
    // If the directory handle, the child or its path is null, this falls back to the bare file
    // name, which Room places in the app's default database location.
    val dbFilePath = UniFileFactory.fromUFD(dbPath)?.let { root ->
        root.child(CartoonDatabase.DB_FILE_NAME)?.filePath
    } ?: CartoonDatabase.DB_FILE_NAME
    val appContext = getGlobal().getAppContext()
    // The migration list is currently empty, so raising the schema version without adding a
    // Migration makes Room fail when opening an older file.
    return Room.databaseBuilder<CartoonDatabase>(
        context = appContext,
        name = dbFilePath,
    ).setDriver(BundledSQLiteDriver())
        .addMigrations(
            *Migrate.cartoonDatabaseMigration.toTypedArray()
        )
        .setQueryCoroutineContext(getCoroutineProvider().io())
        .build()
}
