/*
 * Holds the manual schema migrations passed to the cartoon database builder.
 */
package org.evlaro.next.shared.data.room

import androidx.room.migration.Migration

object Migrate {
    val cartoonDatabaseMigration = listOf<Migration>()
}
