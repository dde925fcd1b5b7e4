/*
 * Declares the cartoon Room database. It has a single CartoonInfo table at schema version 1, and
 * its instance comes from CartoonDatabaseConstructor.
 */
package org.evlaro.next.shared.data.room.cartoon

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao

@Database(
    entities = [CartoonInfo::class],
    version = 1,
)
@ConstructedBy(CartoonDatabaseConstructor::class)
abstract class CartoonDatabase : RoomDatabase() {
    abstract fun cartoonInfoDao(): CartoonInfoDao
    companion object {
        /**
         * The bare name is used as the file name when the database directory can't be resolved.
         */
        const val DB_FILE_NAME = "cartoon.db"
    }
}
