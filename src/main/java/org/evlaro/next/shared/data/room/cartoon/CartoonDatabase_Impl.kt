/*
 * Provides the concrete CartoonDatabase that Room opens. Its open delegate creates or drops the
 * CartoonInfo table and writes the identity hash. On each open it checks the table on disk, column
 * by column, against the expected schema. The invalidation tracker is registered on CartoonInfo,
 * so changes to that table reach observers. The DAO is built lazily around this same instance, and
 * no auto-migrations or extra converter owners are declared.
 */
package org.evlaro.next.shared.data.room.cartoon

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao
import org.evlaro.next.shared.data.room.cartoon.dao.CartoonInfoDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CartoonDatabase_Impl : CartoonDatabase() {
  /**
   * The DAO is built once, on the first cartoonInfoDao() call, and wraps this database instance.
   */
  private val _cartoonInfoDao: Lazy<CartoonInfoDao> = lazy {
    CartoonInfoDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 1 matches @Database. The first hash is the same string that createAllTables
    // stores in room_master_table, and Room compares the stored value on open to detect a schema
    // change.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "fbfae32d9b37feca889bdadcdc47ff89", "f439783859a9cd5ab62b35e6ae53cb45") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key is the pair (fromId, fromSourceKey). For example, ("123","a") and
        // ("123","b") can coexist, but a second ("123","a") conflicts. Every column is NOT NULL,
        // so entity fields written here must be non-null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CartoonInfo` (`fromId` TEXT NOT NULL, `fromSourceKey` TEXT NOT NULL, `name` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `detailedUrl` TEXT NOT NULL, `intro` TEXT NOT NULL, `isShowLine` INTEGER NOT NULL, `sourceName` TEXT NOT NULL, `reversal` INTEGER NOT NULL, `sortByKey` TEXT NOT NULL, `playLineString` TEXT NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `tagsIdListString` TEXT NOT NULL, `starTime` INTEGER NOT NULL, `pinTime` INTEGER NOT NULL, `lastPlaySourceId` TEXT NOT NULL, `lastPlaySourceKey` TEXT NOT NULL, `lastHistoryTime` INTEGER NOT NULL, `lastHistoryPlayLineListJson` TEXT NOT NULL, `lastLineId` TEXT NOT NULL, `lastLineIndex` INTEGER NOT NULL, `lastEpisodeId` TEXT NOT NULL, `lastEpisodeIndex` INTEGER NOT NULL, `lastEpisodeOrder` INTEGER NOT NULL, `lastEpisodeNum` INTEGER NOT NULL, `lastEpisodeLabel` TEXT NOT NULL, `lastProcessTime` INTEGER NOT NULL, `fromSourceExt` TEXT NOT NULL, `playSourceExt` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`fromId`, `fromSourceKey`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single hash row, so running this again
        // overwrites the hash instead of adding a row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbfae32d9b37feca889bdadcdc47ff89')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `CartoonInfo`")
      }

      // Nothing is seeded, so a fresh database starts with an empty CartoonInfo table.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Attaching the tracker to the connection on each open is what lets Room report writes to
        // observable queries.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // This runs before any Migration step is applied.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // The method builds the expected TableInfo from the entity, reads the real one from the
      // connection, and compares the two. A false result carries both descriptions so the mismatch
      // can be seen.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCartoonInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the column's position in the primary key: 1 for fromId, 2 for
        // fromSourceKey and 0 for columns outside the key. It must match the PRIMARY KEY order in
        // the create statement.
        _columnsCartoonInfo.put("fromId", TableInfo.Column("fromId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("fromSourceKey", TableInfo.Column("fromSourceKey", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // The default value is null for every column, which agrees with the create statement
        // having no DEFAULT clauses.
        _columnsCartoonInfo.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("detailedUrl", TableInfo.Column("detailedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("intro", TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("isShowLine", TableInfo.Column("isShowLine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("sourceName", TableInfo.Column("sourceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("reversal", TableInfo.Column("reversal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("sortByKey", TableInfo.Column("sortByKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("playLineString", TableInfo.Column("playLineString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("tagsIdListString", TableInfo.Column("tagsIdListString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("starTime", TableInfo.Column("starTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("pinTime", TableInfo.Column("pinTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastPlaySourceId", TableInfo.Column("lastPlaySourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastPlaySourceKey", TableInfo.Column("lastPlaySourceKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastHistoryTime", TableInfo.Column("lastHistoryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastHistoryPlayLineListJson", TableInfo.Column("lastHistoryPlayLineListJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastLineId", TableInfo.Column("lastLineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastLineIndex", TableInfo.Column("lastLineIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastEpisodeId", TableInfo.Column("lastEpisodeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastEpisodeIndex", TableInfo.Column("lastEpisodeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastEpisodeOrder", TableInfo.Column("lastEpisodeOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastEpisodeNum", TableInfo.Column("lastEpisodeNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastEpisodeLabel", TableInfo.Column("lastEpisodeLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastProcessTime", TableInfo.Column("lastProcessTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("fromSourceExt", TableInfo.Column("fromSourceExt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("playSourceExt", TableInfo.Column("playSourceExt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // These sets are empty because the create statement declares no foreign keys and no
        // indices.
        val _foreignKeysCartoonInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCartoonInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCartoonInfo: TableInfo = TableInfo("CartoonInfo", _columnsCartoonInfo, _foreignKeysCartoonInfo, _indicesCartoonInfo)
        // This reads the table's current columns, keys and indices from the open connection.
        val _existingCartoonInfo: TableInfo = read(connection, "CartoonInfo")
        // Any difference in a column's name, type, nullability or key position makes this check
        // fail.
        if (!_infoCartoonInfo.equals(_existingCartoonInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CartoonInfo(org.evlaro.next.shared.data.cartoon.CartoonInfo).
              | Expected:
              |${_infoCartoonInfo}
              | Found:
              |${_existingCartoonInfo}
              """.trimMargin())
        }
        // A null message accompanies success because there is no mismatch to describe.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only CartoonInfo is watched; there are no shadow tables and no views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CartoonInfo")
  }

  public override fun clearAllTables() {
    // The false argument fits this schema having no foreign keys to handle while clearing.
    super.performClear(false, "CartoonInfo")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Only the DAO is listed, with whatever converters its implementation reports.
    _typeConvertersMap.put(CartoonInfoDao::class, CartoonInfoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs exist, so Room has none to instantiate.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // This list is empty, so schema upgrades can come only from migrations added to the builder.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created DAO.
   */
  public override fun cartoonInfoDao(): CartoonInfoDao = _cartoonInfoDao.value
}
