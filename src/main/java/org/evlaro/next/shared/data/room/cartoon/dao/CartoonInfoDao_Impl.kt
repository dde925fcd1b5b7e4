/*
 * Stores and reads CartoonInfo rows in a Room table named CartoonInfo, mapping each of the
 * entity's thirty properties to a column of the same name. Writes go through three statement
 * adapters built once in init. Their SQL text and bind order must stay in step with each other and
 * with the read mappings. The compound operations run the interface's own default bodies inside a
 * Room transaction. Reads prepare a statement, bind arguments, resolve column indexes by name,
 * step through rows, rebuild CartoonInfo objects positionally, and close the statement in a
 * finally block. findById is a one-shot suspending read, while the flow methods watch the
 * CartoonInfo table and rerun their query whenever Room reports that it changed.
 */
package org.evlaro.next.shared.data.room.cartoon.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.evlaro.next.shared.data.cartoon.CartoonIndex
import org.evlaro.next.shared.data.cartoon.CartoonInfo
import kotlin.reflect.KClass

/**
 * Implements CartoonInfoDao against the RoomDatabase passed in. The suppressions only silence
 * unchecked-cast and deprecation warnings and change no behavior. One instance keeps its three
 * adapters for its whole life, so the same adapter objects serve every insert, delete and
 * single-entity update call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CartoonInfoDao_Impl(
  __db: RoomDatabase,
) : CartoonInfoDao {
  /**
   * The database every method runs against. It is handed to performSuspending,
   * performInTransactionSuspending and createFlow, so connections, transactions and table-change
   * tracking all come from this one instance.
   */
  private val __db: RoomDatabase

  /**
   * Builds and binds the INSERT for one entity and is used only by insert. Its thirty placeholders
   * are bound in the same order as the column list in createQuery. Adding a column therefore means
   * changing the SQL, this bind method, the update adapter and every read mapping below together.
   */
  private val __insertAdapterOfCartoonInfo: EntityInsertAdapter<CartoonInfo>

  /**
   * Deletes by the two key columns only. The other twenty-eight properties of the passed entity
   * are ignored, so an outdated copy with the right fromId and fromSourceKey still removes the
   * stored row.
   */
  private val __deleteAdapterOfCartoonInfo: EntityDeleteOrUpdateAdapter<CartoonInfo>

  /**
   * Rewrites all thirty columns of the row whose fromId and fromSourceKey match the entity's; used
   * only by the single-entity update.
   */
  private val __updateAdapterOfCartoonInfo: EntityDeleteOrUpdateAdapter<CartoonInfo>
  /**
   * Stores the database and creates the three adapters once per DAO instance. None of the adapters
   * touches the database until a method passes it a connection, so building them here does no I/O.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfCartoonInfo = object : EntityInsertAdapter<CartoonInfo>() {
      // OR ABORT means a row that breaks a table constraint aborts this statement and undoes its
      // changes. The failure is thrown out of insert instead of replacing or skipping the row. If
      // the table enforces uniqueness on the key pair, inserting an entity whose key is already
      // stored fails this way.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `CartoonInfo` (`fromId`,`fromSourceKey`,`name`,`coverUrl`,`detailedUrl`,`intro`,`isShowLine`,`sourceName`,`reversal`,`sortByKey`,`playLineString`,`lastUpdateTime`,`tagsIdListString`,`starTime`,`pinTime`,`lastPlaySourceId`,`lastPlaySourceKey`,`lastHistoryTime`,`lastHistoryPlayLineListJson`,`lastLineId`,`lastLineIndex`,`lastEpisodeId`,`lastEpisodeIndex`,`lastEpisodeOrder`,`lastEpisodeNum`,`lastEpisodeLabel`,`lastProcessTime`,`fromSourceExt`,`playSourceExt`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 30 in the exact order of the column list above, so index n here
      // must be the n-th column there. A mismatch between two text or two integer columns raises
      // no error and silently stores values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: CartoonInfo) {
        // The key pair comes first; fromId and fromSourceKey are the same two values the delete
        // and update adapters match on.
        statement.bindText(1, entity.fromId)
        statement.bindText(2, entity.fromSourceKey)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.coverUrl)
        statement.bindText(5, entity.detailedUrl)
        statement.bindText(6, entity.intro)
        // SQLite has no boolean type, so isShowLine is stored as the integer 1 for true and 0 for
        // false. The readers below turn any non-zero value back into true.
        val _tmp: Int = if (entity.isShowLine) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.sourceName)
        // reversal uses the same 1/0 encoding and goes into position 9.
        val _tmp_1: Int = if (entity.reversal) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindText(10, entity.sortByKey)
        statement.bindText(11, entity.playLineString)
        // Long time values are bound unchanged. The Int fields further down are widened with
        // toLong because the statement binds only 64-bit integers. Widening never loses
        // information, so an Int of -1 is stored as -1.
        statement.bindLong(12, entity.lastUpdateTime)
        statement.bindText(13, entity.tagsIdListString)
        // starTime is the column flowCollectionLocal filters on with starTime > 0. Storing 0 here
        // keeps the row out of that flow, and any positive value puts it in.
        statement.bindLong(14, entity.starTime)
        statement.bindLong(15, entity.pinTime)
        statement.bindText(16, entity.lastPlaySourceId)
        statement.bindText(17, entity.lastPlaySourceKey)
        // lastHistoryTime is what both flowHistory methods filter on (> 0) and sort by, newest
        // first. Writing 0 removes the row from history results without deleting it.
        statement.bindLong(18, entity.lastHistoryTime)
        statement.bindText(19, entity.lastHistoryPlayLineListJson)
        statement.bindText(20, entity.lastLineId)
        statement.bindLong(21, entity.lastLineIndex.toLong())
        statement.bindText(22, entity.lastEpisodeId)
        statement.bindLong(23, entity.lastEpisodeIndex.toLong())
        statement.bindLong(24, entity.lastEpisodeOrder.toLong())
        statement.bindLong(25, entity.lastEpisodeNum.toLong())
        statement.bindText(26, entity.lastEpisodeLabel)
        statement.bindLong(27, entity.lastProcessTime)
        statement.bindText(28, entity.fromSourceExt)
        statement.bindText(29, entity.playSourceExt)
        // createTime is the last of the thirty placeholders. Any new column would go after it,
        // with the same position added in the update adapter's SET list.
        statement.bindLong(30, entity.createTime)
      }
    }
    // handle on this adapter returns how many rows were removed, but delete discards that count.
    // Deleting an entity that is not stored therefore finishes silently with zero rows affected.
    this.__deleteAdapterOfCartoonInfo = object : EntityDeleteOrUpdateAdapter<CartoonInfo>() {
      // Both key values must match, so a row with the same fromId under a different fromSourceKey
      // is left untouched.
      protected override fun createQuery(): String = "DELETE FROM `CartoonInfo` WHERE `fromId` = ? AND `fromSourceKey` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CartoonInfo) {
        // Only positions 1 and 2 are bound, in the WHERE clause's order: fromId first, then
        // fromSourceKey.
        statement.bindText(1, entity.fromId)
        statement.bindText(2, entity.fromSourceKey)
      }
    }
    // As with delete, no matching row means zero rows changed and no error. The single-entity
    // update never falls back to inserting a missing row.
    this.__updateAdapterOfCartoonInfo = object : EntityDeleteOrUpdateAdapter<CartoonInfo>() {
      // The SET list also writes the key columns, but with the same values the WHERE clause
      // matches on, so this statement never moves a row to a new key. OR ABORT turns a constraint
      // failure into an exception and undoes this statement's changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `CartoonInfo` SET `fromId` = ?,`fromSourceKey` = ?,`name` = ?,`coverUrl` = ?,`detailedUrl` = ?,`intro` = ?,`isShowLine` = ?,`sourceName` = ?,`reversal` = ?,`sortByKey` = ?,`playLineString` = ?,`lastUpdateTime` = ?,`tagsIdListString` = ?,`starTime` = ?,`pinTime` = ?,`lastPlaySourceId` = ?,`lastPlaySourceKey` = ?,`lastHistoryTime` = ?,`lastHistoryPlayLineListJson` = ?,`lastLineId` = ?,`lastLineIndex` = ?,`lastEpisodeId` = ?,`lastEpisodeIndex` = ?,`lastEpisodeOrder` = ?,`lastEpisodeNum` = ?,`lastEpisodeLabel` = ?,`lastProcessTime` = ?,`fromSourceExt` = ?,`playSourceExt` = ?,`createTime` = ? WHERE `fromId` = ? AND `fromSourceKey` = ?"

      // Binds thirty-two placeholders. Positions 1 to 30 follow the SET list in column order, and
      // positions 31 and 32 repeat the key for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: CartoonInfo) {
        statement.bindText(1, entity.fromId)
        statement.bindText(2, entity.fromSourceKey)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.coverUrl)
        statement.bindText(5, entity.detailedUrl)
        statement.bindText(6, entity.intro)
        // The boolean columns use the same 1/0 encoding as the insert adapter, so a row written by
        // either statement reads back the same way.
        val _tmp: Int = if (entity.isShowLine) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.sourceName)
        val _tmp_1: Int = if (entity.reversal) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindText(10, entity.sortByKey)
        statement.bindText(11, entity.playLineString)
        statement.bindLong(12, entity.lastUpdateTime)
        statement.bindText(13, entity.tagsIdListString)
        statement.bindLong(14, entity.starTime)
        statement.bindLong(15, entity.pinTime)
        statement.bindText(16, entity.lastPlaySourceId)
        statement.bindText(17, entity.lastPlaySourceKey)
        statement.bindLong(18, entity.lastHistoryTime)
        statement.bindText(19, entity.lastHistoryPlayLineListJson)
        statement.bindText(20, entity.lastLineId)
        statement.bindLong(21, entity.lastLineIndex.toLong())
        statement.bindText(22, entity.lastEpisodeId)
        statement.bindLong(23, entity.lastEpisodeIndex.toLong())
        statement.bindLong(24, entity.lastEpisodeOrder.toLong())
        statement.bindLong(25, entity.lastEpisodeNum.toLong())
        statement.bindText(26, entity.lastEpisodeLabel)
        statement.bindLong(27, entity.lastProcessTime)
        statement.bindText(28, entity.fromSourceExt)
        statement.bindText(29, entity.playSourceExt)
        statement.bindLong(30, entity.createTime)
        // Positions 31 and 32 feed the WHERE clause. If they were left unbound, SQLite would treat
        // them as NULL, and since NULL never equals a stored key, the update would quietly match
        // no row.
        statement.bindText(31, entity.fromId)
        statement.bindText(32, entity.fromSourceKey)
      }
    }
  }

  /**
   * Runs as a write (isReadOnly false) inside a transaction (inTransaction true) on a connection
   * Room supplies, suspending the caller rather than blocking it. A constraint failure from the OR
   * ABORT insert propagates out of this call.
   */
  public override suspend fun insert(cartoonInfo: CartoonInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCartoonInfo.insert(_connection, cartoonInfo)
  }

  /**
   * Uses the same write-in-transaction mode as insert, and only the entity's fromId and
   * fromSourceKey matter.
   */
  public override suspend fun delete(cartoonInfo: CartoonInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCartoonInfo.handle(_connection, cartoonInfo)
  }

  /**
   * Replaces every stored column with the entity's current values. Properties the caller did not
   * mean to change still overwrite the row, so the passed object must carry the full state to
   * keep, for example a copy of what findById returned.
   */
  public override suspend fun update(cartoonInfo: CartoonInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCartoonInfo.handle(_connection, cartoonInfo)
  }

  /**
   * Runs the interface's default update(cartoonIndex, block) body inside one Room transaction.
   * Reads and writes that body makes through this database commit together, or roll back together
   * if block or a write throws.
   */
  public override suspend fun update(cartoonIndex: CartoonIndex, block: suspend (CartoonInfo) -> CartoonInfo): Unit = performInTransactionSuspending(__db) {
    // super@CartoonInfoDao_Impl targets the interface's default body rather than this override.
    // Calling update(cartoonIndex, block) without it would re-enter this method and recurse
    // without end.
    super@CartoonInfoDao_Impl.update(cartoonIndex, block)
  }

  /**
   * Wraps the interface's default transaction(block) body in a Room transaction. Database work
   * done while that body runs commits when it returns normally and rolls back if it throws.
   */
  public override suspend fun transaction(block: suspend () -> Unit): Unit = performInTransactionSuspending(__db) {
    super@CartoonInfoDao_Impl.transaction(block)
  }

  /**
   * Same wrapping for the single-entity modify. Whatever mix of lookups and writes the default
   * body makes is applied as one unit, so no other connection sees a half-finished change.
   */
  public override suspend fun modify(cartoonInfo: CartoonInfo): Unit = performInTransactionSuspending(__db) {
    super@CartoonInfoDao_Impl.modify(cartoonInfo)
  }

  /**
   * The list overload opens one transaction for the whole call, not one per entry. If the default
   * body throws partway through, entries already written during this call are rolled back along
   * with the rest.
   */
  public override suspend fun modify(cartoonInfo: List<CartoonInfo>): Unit = performInTransactionSuspending(__db) {
    super@CartoonInfoDao_Impl.modify(cartoonInfo)
  }

  /**
   * Parameters arrive as (fromSource, fromId), but the SQL tests fromId first, so fromId goes to
   * placeholder 1 and fromSource to placeholder 2. Returns null when no row matches.
   */
  public override suspend fun findById(fromSource: String, fromId: String): CartoonInfo? {
    // limit 1 makes SQLite stop after the first matching row. With a unique key pair there is only
    // one candidate anyway; otherwise this SQL does not fix which row comes back.
    val _sql: String = "select * from CartoonInfo where CartoonInfo.fromId = ? and CartoonInfo.fromSourceKey = ? limit 1"
    // isReadOnly true and inTransaction false: a plain read that suspends until Room hands over a
    // connection, with no transaction opened around it.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement on every path, including when a column
      // lookup or a row read throws.
      try {
        var _argIndex: Int = 1
        // Swapping these two binds would compare fromId against the source key. Real entries would
        // then come back as null instead of failing loudly, which is hard to spot.
        _stmt.bindText(_argIndex, fromId)
        _argIndex = 2
        _stmt.bindText(_argIndex, fromSource)
        // Column indexes are resolved by name from the result of select *, so the table's physical
        // column order does not matter. A column missing from the table throws here, before any
        // row is read.
        val _columnIndexOfFromId: Int = getColumnIndexOrThrow(_stmt, "fromId")
        val _columnIndexOfFromSourceKey: Int = getColumnIndexOrThrow(_stmt, "fromSourceKey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
        val _columnIndexOfDetailedUrl: Int = getColumnIndexOrThrow(_stmt, "detailedUrl")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfIsShowLine: Int = getColumnIndexOrThrow(_stmt, "isShowLine")
        val _columnIndexOfSourceName: Int = getColumnIndexOrThrow(_stmt, "sourceName")
        val _columnIndexOfReversal: Int = getColumnIndexOrThrow(_stmt, "reversal")
        val _columnIndexOfSortByKey: Int = getColumnIndexOrThrow(_stmt, "sortByKey")
        val _columnIndexOfPlayLineString: Int = getColumnIndexOrThrow(_stmt, "playLineString")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfTagsIdListString: Int = getColumnIndexOrThrow(_stmt, "tagsIdListString")
        val _columnIndexOfStarTime: Int = getColumnIndexOrThrow(_stmt, "starTime")
        val _columnIndexOfPinTime: Int = getColumnIndexOrThrow(_stmt, "pinTime")
        val _columnIndexOfLastPlaySourceId: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceId")
        val _columnIndexOfLastPlaySourceKey: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceKey")
        val _columnIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_stmt, "lastHistoryTime")
        val _columnIndexOfLastHistoryPlayLineListJson: Int = getColumnIndexOrThrow(_stmt, "lastHistoryPlayLineListJson")
        val _columnIndexOfLastLineId: Int = getColumnIndexOrThrow(_stmt, "lastLineId")
        val _columnIndexOfLastLineIndex: Int = getColumnIndexOrThrow(_stmt, "lastLineIndex")
        val _columnIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeId")
        val _columnIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeIndex")
        val _columnIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeOrder")
        val _columnIndexOfLastEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeNum")
        val _columnIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeLabel")
        val _columnIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_stmt, "lastProcessTime")
        val _columnIndexOfFromSourceExt: Int = getColumnIndexOrThrow(_stmt, "fromSourceExt")
        val _columnIndexOfPlaySourceExt: Int = getColumnIndexOrThrow(_stmt, "playSourceExt")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: CartoonInfo?
        if (_stmt.step()) {
          val _tmpFromId: String
          _tmpFromId = _stmt.getText(_columnIndexOfFromId)
          val _tmpFromSourceKey: String
          _tmpFromSourceKey = _stmt.getText(_columnIndexOfFromSourceKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpDetailedUrl: String
          _tmpDetailedUrl = _stmt.getText(_columnIndexOfDetailedUrl)
          val _tmpIntro: String
          _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          val _tmpIsShowLine: Boolean
          val _tmp: Int
          // isShowLine comes back as an integer. Any non-zero value, for example 2, reads as true,
          // and only 0 reads as false.
          _tmp = _stmt.getLong(_columnIndexOfIsShowLine).toInt()
          _tmpIsShowLine = _tmp != 0
          val _tmpSourceName: String
          _tmpSourceName = _stmt.getText(_columnIndexOfSourceName)
          val _tmpReversal: Boolean
          val _tmp_1: Int
          // reversal is decoded the same way: 0 is false, anything else is true.
          _tmp_1 = _stmt.getLong(_columnIndexOfReversal).toInt()
          _tmpReversal = _tmp_1 != 0
          val _tmpSortByKey: String
          _tmpSortByKey = _stmt.getText(_columnIndexOfSortByKey)
          val _tmpPlayLineString: String
          _tmpPlayLineString = _stmt.getText(_columnIndexOfPlayLineString)
          val _tmpLastUpdateTime: Long
          // Long columns are read directly with no conversion, so time values round-trip exactly
          // as written.
          _tmpLastUpdateTime = _stmt.getLong(_columnIndexOfLastUpdateTime)
          val _tmpTagsIdListString: String
          _tmpTagsIdListString = _stmt.getText(_columnIndexOfTagsIdListString)
          val _tmpStarTime: Long
          _tmpStarTime = _stmt.getLong(_columnIndexOfStarTime)
          val _tmpPinTime: Long
          _tmpPinTime = _stmt.getLong(_columnIndexOfPinTime)
          val _tmpLastPlaySourceId: String
          _tmpLastPlaySourceId = _stmt.getText(_columnIndexOfLastPlaySourceId)
          val _tmpLastPlaySourceKey: String
          _tmpLastPlaySourceKey = _stmt.getText(_columnIndexOfLastPlaySourceKey)
          val _tmpLastHistoryTime: Long
          _tmpLastHistoryTime = _stmt.getLong(_columnIndexOfLastHistoryTime)
          val _tmpLastHistoryPlayLineListJson: String
          _tmpLastHistoryPlayLineListJson = _stmt.getText(_columnIndexOfLastHistoryPlayLineListJson)
          val _tmpLastLineId: String
          _tmpLastLineId = _stmt.getText(_columnIndexOfLastLineId)
          val _tmpLastLineIndex: Int
          // Int properties are read as Long and narrowed with toInt. Values written from Int
          // fields round-trip unchanged, while a stored value such as 2147483648 would wrap to
          // -2147483648.
          _tmpLastLineIndex = _stmt.getLong(_columnIndexOfLastLineIndex).toInt()
          val _tmpLastEpisodeId: String
          _tmpLastEpisodeId = _stmt.getText(_columnIndexOfLastEpisodeId)
          val _tmpLastEpisodeIndex: Int
          _tmpLastEpisodeIndex = _stmt.getLong(_columnIndexOfLastEpisodeIndex).toInt()
          val _tmpLastEpisodeOrder: Int
          _tmpLastEpisodeOrder = _stmt.getLong(_columnIndexOfLastEpisodeOrder).toInt()
          val _tmpLastEpisodeNum: Int
          _tmpLastEpisodeNum = _stmt.getLong(_columnIndexOfLastEpisodeNum).toInt()
          val _tmpLastEpisodeLabel: String
          _tmpLastEpisodeLabel = _stmt.getText(_columnIndexOfLastEpisodeLabel)
          val _tmpLastProcessTime: Long
          _tmpLastProcessTime = _stmt.getLong(_columnIndexOfLastProcessTime)
          val _tmpFromSourceExt: String
          _tmpFromSourceExt = _stmt.getText(_columnIndexOfFromSourceExt)
          val _tmpPlaySourceExt: String
          _tmpPlaySourceExt = _stmt.getText(_columnIndexOfPlaySourceExt)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          // The constructor is called positionally, so this argument order must match
          // CartoonInfo's primary constructor. Swapping two String or two Long parameters still
          // compiles and silently puts values into the wrong properties.
          _result = CartoonInfo(_tmpFromId,_tmpFromSourceKey,_tmpName,_tmpCoverUrl,_tmpDetailedUrl,_tmpIntro,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpPlayLineString,_tmpLastUpdateTime,_tmpTagsIdListString,_tmpStarTime,_tmpPinTime,_tmpLastPlaySourceId,_tmpLastPlaySourceKey,_tmpLastHistoryTime,_tmpLastHistoryPlayLineListJson,_tmpLastLineId,_tmpLastLineIndex,_tmpLastEpisodeId,_tmpLastEpisodeIndex,_tmpLastEpisodeOrder,_tmpLastEpisodeNum,_tmpLastEpisodeLabel,_tmpLastProcessTime,_tmpFromSourceExt,_tmpPlaySourceExt,_tmpCreateTime)
        } else {
          _result = null
        }
        // _result is the lambda's last expression, so it becomes the value performSuspending
        // returns, after the finally block has closed the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same lookup as findById, delivered as a Flow. createFlow reruns the query whenever Room
   * reports the CartoonInfo table changed. It emits null while no row matches and the entity once
   * one appears. A write to any row of the table, even an unrelated one, triggers a rerun.
   */
  public override fun flowById(fromSource: String, fromId: String): Flow<CartoonInfo?> {
    // The SQL text is identical to findById's, and the binds below keep the same fromId-first
    // order despite the (fromSource, fromId) parameter order.
    val _sql: String = "select * from CartoonInfo where CartoonInfo.fromId = ? and CartoonInfo.fromSourceKey = ? limit 1"
    // The second argument, false, runs each query without a surrounding transaction. The
    // table-name array is what Room watches, so a query that read other tables would need them
    // listed here to refresh when they change.
    return createFlow(__db, false, arrayOf("CartoonInfo")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Every rerun prepares a fresh statement and closes it in finally, so no statement outlives
      // a single emission.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, fromId)
        _argIndex = 2
        _stmt.bindText(_argIndex, fromSource)
        // Column indexes are looked up again on each rerun rather than kept between emissions.
        val _columnIndexOfFromId: Int = getColumnIndexOrThrow(_stmt, "fromId")
        val _columnIndexOfFromSourceKey: Int = getColumnIndexOrThrow(_stmt, "fromSourceKey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
        val _columnIndexOfDetailedUrl: Int = getColumnIndexOrThrow(_stmt, "detailedUrl")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfIsShowLine: Int = getColumnIndexOrThrow(_stmt, "isShowLine")
        val _columnIndexOfSourceName: Int = getColumnIndexOrThrow(_stmt, "sourceName")
        val _columnIndexOfReversal: Int = getColumnIndexOrThrow(_stmt, "reversal")
        val _columnIndexOfSortByKey: Int = getColumnIndexOrThrow(_stmt, "sortByKey")
        val _columnIndexOfPlayLineString: Int = getColumnIndexOrThrow(_stmt, "playLineString")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfTagsIdListString: Int = getColumnIndexOrThrow(_stmt, "tagsIdListString")
        val _columnIndexOfStarTime: Int = getColumnIndexOrThrow(_stmt, "starTime")
        val _columnIndexOfPinTime: Int = getColumnIndexOrThrow(_stmt, "pinTime")
        val _columnIndexOfLastPlaySourceId: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceId")
        val _columnIndexOfLastPlaySourceKey: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceKey")
        val _columnIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_stmt, "lastHistoryTime")
        val _columnIndexOfLastHistoryPlayLineListJson: Int = getColumnIndexOrThrow(_stmt, "lastHistoryPlayLineListJson")
        val _columnIndexOfLastLineId: Int = getColumnIndexOrThrow(_stmt, "lastLineId")
        val _columnIndexOfLastLineIndex: Int = getColumnIndexOrThrow(_stmt, "lastLineIndex")
        val _columnIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeId")
        val _columnIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeIndex")
        val _columnIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeOrder")
        val _columnIndexOfLastEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeNum")
        val _columnIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeLabel")
        val _columnIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_stmt, "lastProcessTime")
        val _columnIndexOfFromSourceExt: Int = getColumnIndexOrThrow(_stmt, "fromSourceExt")
        val _columnIndexOfPlaySourceExt: Int = getColumnIndexOrThrow(_stmt, "playSourceExt")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: CartoonInfo?
        if (_stmt.step()) {
          val _tmpFromId: String
          _tmpFromId = _stmt.getText(_columnIndexOfFromId)
          val _tmpFromSourceKey: String
          _tmpFromSourceKey = _stmt.getText(_columnIndexOfFromSourceKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpDetailedUrl: String
          _tmpDetailedUrl = _stmt.getText(_columnIndexOfDetailedUrl)
          val _tmpIntro: String
          _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          val _tmpIsShowLine: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsShowLine).toInt()
          _tmpIsShowLine = _tmp != 0
          val _tmpSourceName: String
          _tmpSourceName = _stmt.getText(_columnIndexOfSourceName)
          val _tmpReversal: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReversal).toInt()
          _tmpReversal = _tmp_1 != 0
          val _tmpSortByKey: String
          _tmpSortByKey = _stmt.getText(_columnIndexOfSortByKey)
          val _tmpPlayLineString: String
          _tmpPlayLineString = _stmt.getText(_columnIndexOfPlayLineString)
          val _tmpLastUpdateTime: Long
          _tmpLastUpdateTime = _stmt.getLong(_columnIndexOfLastUpdateTime)
          val _tmpTagsIdListString: String
          _tmpTagsIdListString = _stmt.getText(_columnIndexOfTagsIdListString)
          val _tmpStarTime: Long
          _tmpStarTime = _stmt.getLong(_columnIndexOfStarTime)
          val _tmpPinTime: Long
          _tmpPinTime = _stmt.getLong(_columnIndexOfPinTime)
          val _tmpLastPlaySourceId: String
          _tmpLastPlaySourceId = _stmt.getText(_columnIndexOfLastPlaySourceId)
          val _tmpLastPlaySourceKey: String
          _tmpLastPlaySourceKey = _stmt.getText(_columnIndexOfLastPlaySourceKey)
          val _tmpLastHistoryTime: Long
          _tmpLastHistoryTime = _stmt.getLong(_columnIndexOfLastHistoryTime)
          val _tmpLastHistoryPlayLineListJson: String
          _tmpLastHistoryPlayLineListJson = _stmt.getText(_columnIndexOfLastHistoryPlayLineListJson)
          val _tmpLastLineId: String
          _tmpLastLineId = _stmt.getText(_columnIndexOfLastLineId)
          val _tmpLastLineIndex: Int
          _tmpLastLineIndex = _stmt.getLong(_columnIndexOfLastLineIndex).toInt()
          val _tmpLastEpisodeId: String
          _tmpLastEpisodeId = _stmt.getText(_columnIndexOfLastEpisodeId)
          val _tmpLastEpisodeIndex: Int
          _tmpLastEpisodeIndex = _stmt.getLong(_columnIndexOfLastEpisodeIndex).toInt()
          val _tmpLastEpisodeOrder: Int
          _tmpLastEpisodeOrder = _stmt.getLong(_columnIndexOfLastEpisodeOrder).toInt()
          val _tmpLastEpisodeNum: Int
          _tmpLastEpisodeNum = _stmt.getLong(_columnIndexOfLastEpisodeNum).toInt()
          val _tmpLastEpisodeLabel: String
          _tmpLastEpisodeLabel = _stmt.getText(_columnIndexOfLastEpisodeLabel)
          val _tmpLastProcessTime: Long
          _tmpLastProcessTime = _stmt.getLong(_columnIndexOfLastProcessTime)
          val _tmpFromSourceExt: String
          _tmpFromSourceExt = _stmt.getText(_columnIndexOfFromSourceExt)
          val _tmpPlaySourceExt: String
          _tmpPlaySourceExt = _stmt.getText(_columnIndexOfPlaySourceExt)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          // Built in the same positional order as findById. A change to CartoonInfo's constructor
          // must be mirrored in each of the five read methods of this class.
          _result = CartoonInfo(_tmpFromId,_tmpFromSourceKey,_tmpName,_tmpCoverUrl,_tmpDetailedUrl,_tmpIntro,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpPlayLineString,_tmpLastUpdateTime,_tmpTagsIdListString,_tmpStarTime,_tmpPinTime,_tmpLastPlaySourceId,_tmpLastPlaySourceKey,_tmpLastHistoryTime,_tmpLastHistoryPlayLineListJson,_tmpLastLineId,_tmpLastLineIndex,_tmpLastEpisodeId,_tmpLastEpisodeIndex,_tmpLastEpisodeOrder,_tmpLastEpisodeNum,_tmpLastEpisodeLabel,_tmpLastProcessTime,_tmpFromSourceExt,_tmpPlaySourceExt,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing here releases the statement before the emitted value reaches collectors, so a
        // slow collector holds no database statement open.
        _stmt.close()
      }
    }
  }

  /**
   * Emits every stored CartoonInfo and reruns whenever the table changes. An empty table gives an
   * empty list, never null. There is no ORDER BY, so callers must not rely on the order of the
   * list.
   */
  public override fun flowAll(): Flow<List<CartoonInfo>> {
    val _sql: String = "select * from CartoonInfo"
    return createFlow(__db, false, arrayOf("CartoonInfo")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // No placeholders to bind, so column resolution starts right after prepare.
        val _columnIndexOfFromId: Int = getColumnIndexOrThrow(_stmt, "fromId")
        val _columnIndexOfFromSourceKey: Int = getColumnIndexOrThrow(_stmt, "fromSourceKey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
        val _columnIndexOfDetailedUrl: Int = getColumnIndexOrThrow(_stmt, "detailedUrl")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfIsShowLine: Int = getColumnIndexOrThrow(_stmt, "isShowLine")
        val _columnIndexOfSourceName: Int = getColumnIndexOrThrow(_stmt, "sourceName")
        val _columnIndexOfReversal: Int = getColumnIndexOrThrow(_stmt, "reversal")
        val _columnIndexOfSortByKey: Int = getColumnIndexOrThrow(_stmt, "sortByKey")
        val _columnIndexOfPlayLineString: Int = getColumnIndexOrThrow(_stmt, "playLineString")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfTagsIdListString: Int = getColumnIndexOrThrow(_stmt, "tagsIdListString")
        val _columnIndexOfStarTime: Int = getColumnIndexOrThrow(_stmt, "starTime")
        val _columnIndexOfPinTime: Int = getColumnIndexOrThrow(_stmt, "pinTime")
        val _columnIndexOfLastPlaySourceId: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceId")
        val _columnIndexOfLastPlaySourceKey: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceKey")
        val _columnIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_stmt, "lastHistoryTime")
        val _columnIndexOfLastHistoryPlayLineListJson: Int = getColumnIndexOrThrow(_stmt, "lastHistoryPlayLineListJson")
        val _columnIndexOfLastLineId: Int = getColumnIndexOrThrow(_stmt, "lastLineId")
        val _columnIndexOfLastLineIndex: Int = getColumnIndexOrThrow(_stmt, "lastLineIndex")
        val _columnIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeId")
        val _columnIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeIndex")
        val _columnIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeOrder")
        val _columnIndexOfLastEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeNum")
        val _columnIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeLabel")
        val _columnIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_stmt, "lastProcessTime")
        val _columnIndexOfFromSourceExt: Int = getColumnIndexOrThrow(_stmt, "fromSourceExt")
        val _columnIndexOfPlaySourceExt: Int = getColumnIndexOrThrow(_stmt, "playSourceExt")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        // A new list is created on each rerun, so a list already handed to a collector is never
        // changed by a later emission.
        val _result: MutableList<CartoonInfo> = mutableListOf()
        // Each step advances one row and returns false after the last, so the loop adds exactly
        // one item per stored row.
        while (_stmt.step()) {
          val _item: CartoonInfo
          val _tmpFromId: String
          _tmpFromId = _stmt.getText(_columnIndexOfFromId)
          val _tmpFromSourceKey: String
          _tmpFromSourceKey = _stmt.getText(_columnIndexOfFromSourceKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpDetailedUrl: String
          _tmpDetailedUrl = _stmt.getText(_columnIndexOfDetailedUrl)
          val _tmpIntro: String
          _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          val _tmpIsShowLine: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsShowLine).toInt()
          _tmpIsShowLine = _tmp != 0
          val _tmpSourceName: String
          _tmpSourceName = _stmt.getText(_columnIndexOfSourceName)
          val _tmpReversal: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReversal).toInt()
          _tmpReversal = _tmp_1 != 0
          val _tmpSortByKey: String
          _tmpSortByKey = _stmt.getText(_columnIndexOfSortByKey)
          val _tmpPlayLineString: String
          _tmpPlayLineString = _stmt.getText(_columnIndexOfPlayLineString)
          val _tmpLastUpdateTime: Long
          _tmpLastUpdateTime = _stmt.getLong(_columnIndexOfLastUpdateTime)
          val _tmpTagsIdListString: String
          _tmpTagsIdListString = _stmt.getText(_columnIndexOfTagsIdListString)
          val _tmpStarTime: Long
          _tmpStarTime = _stmt.getLong(_columnIndexOfStarTime)
          val _tmpPinTime: Long
          _tmpPinTime = _stmt.getLong(_columnIndexOfPinTime)
          val _tmpLastPlaySourceId: String
          _tmpLastPlaySourceId = _stmt.getText(_columnIndexOfLastPlaySourceId)
          val _tmpLastPlaySourceKey: String
          _tmpLastPlaySourceKey = _stmt.getText(_columnIndexOfLastPlaySourceKey)
          val _tmpLastHistoryTime: Long
          _tmpLastHistoryTime = _stmt.getLong(_columnIndexOfLastHistoryTime)
          val _tmpLastHistoryPlayLineListJson: String
          _tmpLastHistoryPlayLineListJson = _stmt.getText(_columnIndexOfLastHistoryPlayLineListJson)
          val _tmpLastLineId: String
          _tmpLastLineId = _stmt.getText(_columnIndexOfLastLineId)
          val _tmpLastLineIndex: Int
          _tmpLastLineIndex = _stmt.getLong(_columnIndexOfLastLineIndex).toInt()
          val _tmpLastEpisodeId: String
          _tmpLastEpisodeId = _stmt.getText(_columnIndexOfLastEpisodeId)
          val _tmpLastEpisodeIndex: Int
          _tmpLastEpisodeIndex = _stmt.getLong(_columnIndexOfLastEpisodeIndex).toInt()
          val _tmpLastEpisodeOrder: Int
          _tmpLastEpisodeOrder = _stmt.getLong(_columnIndexOfLastEpisodeOrder).toInt()
          val _tmpLastEpisodeNum: Int
          _tmpLastEpisodeNum = _stmt.getLong(_columnIndexOfLastEpisodeNum).toInt()
          val _tmpLastEpisodeLabel: String
          _tmpLastEpisodeLabel = _stmt.getText(_columnIndexOfLastEpisodeLabel)
          val _tmpLastProcessTime: Long
          _tmpLastProcessTime = _stmt.getLong(_columnIndexOfLastProcessTime)
          val _tmpFromSourceExt: String
          _tmpFromSourceExt = _stmt.getText(_columnIndexOfFromSourceExt)
          val _tmpPlaySourceExt: String
          _tmpPlaySourceExt = _stmt.getText(_columnIndexOfPlaySourceExt)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _item = CartoonInfo(_tmpFromId,_tmpFromSourceKey,_tmpName,_tmpCoverUrl,_tmpDetailedUrl,_tmpIntro,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpPlayLineString,_tmpLastUpdateTime,_tmpTagsIdListString,_tmpStarTime,_tmpPinTime,_tmpLastPlaySourceId,_tmpLastPlaySourceKey,_tmpLastHistoryTime,_tmpLastHistoryPlayLineListJson,_tmpLastLineId,_tmpLastLineIndex,_tmpLastEpisodeId,_tmpLastEpisodeIndex,_tmpLastEpisodeOrder,_tmpLastEpisodeNum,_tmpLastEpisodeLabel,_tmpLastProcessTime,_tmpFromSourceExt,_tmpPlaySourceExt,_tmpCreateTime)
          // Items are appended in the order SQLite returns rows, which this query leaves
          // unspecified.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits rows whose lastHistoryTime is greater than 0, newest first, capped at limit. Rows with a
   * time of 0 or below never appear. Example: times 0, 5 and 9 with limit 1 emit only the row at
   * 9; with limit 2 they emit 9, then 5.
   */
  public override fun flowHistory(limit: Int): Flow<List<CartoonInfo>> {
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as an empty result. So limit = -1
    // behaves like flowHistory(), and limit = 0 always emits an empty list.
    val _sql: String = "select * from CartoonInfo where CartoonInfo.lastHistoryTime > 0 order by CartoonInfo.lastHistoryTime desc limit ?"
    return createFlow(__db, false, arrayOf("CartoonInfo")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder is the limit, widened to a 64-bit integer for binding.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfFromId: Int = getColumnIndexOrThrow(_stmt, "fromId")
        val _columnIndexOfFromSourceKey: Int = getColumnIndexOrThrow(_stmt, "fromSourceKey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
        val _columnIndexOfDetailedUrl: Int = getColumnIndexOrThrow(_stmt, "detailedUrl")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfIsShowLine: Int = getColumnIndexOrThrow(_stmt, "isShowLine")
        val _columnIndexOfSourceName: Int = getColumnIndexOrThrow(_stmt, "sourceName")
        val _columnIndexOfReversal: Int = getColumnIndexOrThrow(_stmt, "reversal")
        val _columnIndexOfSortByKey: Int = getColumnIndexOrThrow(_stmt, "sortByKey")
        val _columnIndexOfPlayLineString: Int = getColumnIndexOrThrow(_stmt, "playLineString")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfTagsIdListString: Int = getColumnIndexOrThrow(_stmt, "tagsIdListString")
        val _columnIndexOfStarTime: Int = getColumnIndexOrThrow(_stmt, "starTime")
        val _columnIndexOfPinTime: Int = getColumnIndexOrThrow(_stmt, "pinTime")
        val _columnIndexOfLastPlaySourceId: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceId")
        val _columnIndexOfLastPlaySourceKey: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceKey")
        val _columnIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_stmt, "lastHistoryTime")
        val _columnIndexOfLastHistoryPlayLineListJson: Int = getColumnIndexOrThrow(_stmt, "lastHistoryPlayLineListJson")
        val _columnIndexOfLastLineId: Int = getColumnIndexOrThrow(_stmt, "lastLineId")
        val _columnIndexOfLastLineIndex: Int = getColumnIndexOrThrow(_stmt, "lastLineIndex")
        val _columnIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeId")
        val _columnIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeIndex")
        val _columnIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeOrder")
        val _columnIndexOfLastEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeNum")
        val _columnIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeLabel")
        val _columnIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_stmt, "lastProcessTime")
        val _columnIndexOfFromSourceExt: Int = getColumnIndexOrThrow(_stmt, "fromSourceExt")
        val _columnIndexOfPlaySourceExt: Int = getColumnIndexOrThrow(_stmt, "playSourceExt")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<CartoonInfo> = mutableListOf()
        // Rows arrive already filtered and sorted by SQLite, so the loop only maps them; no
        // filtering or sorting happens in Kotlin.
        while (_stmt.step()) {
          val _item: CartoonInfo
          val _tmpFromId: String
          _tmpFromId = _stmt.getText(_columnIndexOfFromId)
          val _tmpFromSourceKey: String
          _tmpFromSourceKey = _stmt.getText(_columnIndexOfFromSourceKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpDetailedUrl: String
          _tmpDetailedUrl = _stmt.getText(_columnIndexOfDetailedUrl)
          val _tmpIntro: String
          _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          val _tmpIsShowLine: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsShowLine).toInt()
          _tmpIsShowLine = _tmp != 0
          val _tmpSourceName: String
          _tmpSourceName = _stmt.getText(_columnIndexOfSourceName)
          val _tmpReversal: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReversal).toInt()
          _tmpReversal = _tmp_1 != 0
          val _tmpSortByKey: String
          _tmpSortByKey = _stmt.getText(_columnIndexOfSortByKey)
          val _tmpPlayLineString: String
          _tmpPlayLineString = _stmt.getText(_columnIndexOfPlayLineString)
          val _tmpLastUpdateTime: Long
          _tmpLastUpdateTime = _stmt.getLong(_columnIndexOfLastUpdateTime)
          val _tmpTagsIdListString: String
          _tmpTagsIdListString = _stmt.getText(_columnIndexOfTagsIdListString)
          val _tmpStarTime: Long
          _tmpStarTime = _stmt.getLong(_columnIndexOfStarTime)
          val _tmpPinTime: Long
          _tmpPinTime = _stmt.getLong(_columnIndexOfPinTime)
          val _tmpLastPlaySourceId: String
          _tmpLastPlaySourceId = _stmt.getText(_columnIndexOfLastPlaySourceId)
          val _tmpLastPlaySourceKey: String
          _tmpLastPlaySourceKey = _stmt.getText(_columnIndexOfLastPlaySourceKey)
          val _tmpLastHistoryTime: Long
          _tmpLastHistoryTime = _stmt.getLong(_columnIndexOfLastHistoryTime)
          val _tmpLastHistoryPlayLineListJson: String
          _tmpLastHistoryPlayLineListJson = _stmt.getText(_columnIndexOfLastHistoryPlayLineListJson)
          val _tmpLastLineId: String
          _tmpLastLineId = _stmt.getText(_columnIndexOfLastLineId)
          val _tmpLastLineIndex: Int
          _tmpLastLineIndex = _stmt.getLong(_columnIndexOfLastLineIndex).toInt()
          val _tmpLastEpisodeId: String
          _tmpLastEpisodeId = _stmt.getText(_columnIndexOfLastEpisodeId)
          val _tmpLastEpisodeIndex: Int
          _tmpLastEpisodeIndex = _stmt.getLong(_columnIndexOfLastEpisodeIndex).toInt()
          val _tmpLastEpisodeOrder: Int
          _tmpLastEpisodeOrder = _stmt.getLong(_columnIndexOfLastEpisodeOrder).toInt()
          val _tmpLastEpisodeNum: Int
          _tmpLastEpisodeNum = _stmt.getLong(_columnIndexOfLastEpisodeNum).toInt()
          val _tmpLastEpisodeLabel: String
          _tmpLastEpisodeLabel = _stmt.getText(_columnIndexOfLastEpisodeLabel)
          val _tmpLastProcessTime: Long
          _tmpLastProcessTime = _stmt.getLong(_columnIndexOfLastProcessTime)
          val _tmpFromSourceExt: String
          _tmpFromSourceExt = _stmt.getText(_columnIndexOfFromSourceExt)
          val _tmpPlaySourceExt: String
          _tmpPlaySourceExt = _stmt.getText(_columnIndexOfPlaySourceExt)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _item = CartoonInfo(_tmpFromId,_tmpFromSourceKey,_tmpName,_tmpCoverUrl,_tmpDetailedUrl,_tmpIntro,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpPlayLineString,_tmpLastUpdateTime,_tmpTagsIdListString,_tmpStarTime,_tmpPinTime,_tmpLastPlaySourceId,_tmpLastPlaySourceKey,_tmpLastHistoryTime,_tmpLastHistoryPlayLineListJson,_tmpLastLineId,_tmpLastLineIndex,_tmpLastEpisodeId,_tmpLastEpisodeIndex,_tmpLastEpisodeOrder,_tmpLastEpisodeNum,_tmpLastEpisodeLabel,_tmpLastProcessTime,_tmpFromSourceExt,_tmpPlaySourceExt,_tmpCreateTime)
          // The list keeps the descending lastHistoryTime order, so index 0 is always the most
          // recent entry.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter and ordering as flowHistory(limit), with no cap. Rows that share one
   * lastHistoryTime come out in an order this SQL does not fix.
   */
  public override fun flowHistory(): Flow<List<CartoonInfo>> {
    // With no placeholder, nothing is bound before the column lookups, unlike the limited
    // overload.
    val _sql: String = "select * from CartoonInfo where CartoonInfo.lastHistoryTime > 0 order by CartoonInfo.lastHistoryTime desc"
    return createFlow(__db, false, arrayOf("CartoonInfo")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfFromId: Int = getColumnIndexOrThrow(_stmt, "fromId")
        val _columnIndexOfFromSourceKey: Int = getColumnIndexOrThrow(_stmt, "fromSourceKey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
        val _columnIndexOfDetailedUrl: Int = getColumnIndexOrThrow(_stmt, "detailedUrl")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfIsShowLine: Int = getColumnIndexOrThrow(_stmt, "isShowLine")
        val _columnIndexOfSourceName: Int = getColumnIndexOrThrow(_stmt, "sourceName")
        val _columnIndexOfReversal: Int = getColumnIndexOrThrow(_stmt, "reversal")
        val _columnIndexOfSortByKey: Int = getColumnIndexOrThrow(_stmt, "sortByKey")
        val _columnIndexOfPlayLineString: Int = getColumnIndexOrThrow(_stmt, "playLineString")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfTagsIdListString: Int = getColumnIndexOrThrow(_stmt, "tagsIdListString")
        val _columnIndexOfStarTime: Int = getColumnIndexOrThrow(_stmt, "starTime")
        val _columnIndexOfPinTime: Int = getColumnIndexOrThrow(_stmt, "pinTime")
        val _columnIndexOfLastPlaySourceId: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceId")
        val _columnIndexOfLastPlaySourceKey: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceKey")
        val _columnIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_stmt, "lastHistoryTime")
        val _columnIndexOfLastHistoryPlayLineListJson: Int = getColumnIndexOrThrow(_stmt, "lastHistoryPlayLineListJson")
        val _columnIndexOfLastLineId: Int = getColumnIndexOrThrow(_stmt, "lastLineId")
        val _columnIndexOfLastLineIndex: Int = getColumnIndexOrThrow(_stmt, "lastLineIndex")
        val _columnIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeId")
        val _columnIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeIndex")
        val _columnIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeOrder")
        val _columnIndexOfLastEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeNum")
        val _columnIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeLabel")
        val _columnIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_stmt, "lastProcessTime")
        val _columnIndexOfFromSourceExt: Int = getColumnIndexOrThrow(_stmt, "fromSourceExt")
        val _columnIndexOfPlaySourceExt: Int = getColumnIndexOrThrow(_stmt, "playSourceExt")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<CartoonInfo> = mutableListOf()
        // For a table where every row has lastHistoryTime 0, this loop never runs and an empty
        // list is emitted.
        while (_stmt.step()) {
          val _item: CartoonInfo
          val _tmpFromId: String
          _tmpFromId = _stmt.getText(_columnIndexOfFromId)
          val _tmpFromSourceKey: String
          _tmpFromSourceKey = _stmt.getText(_columnIndexOfFromSourceKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpDetailedUrl: String
          _tmpDetailedUrl = _stmt.getText(_columnIndexOfDetailedUrl)
          val _tmpIntro: String
          _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          val _tmpIsShowLine: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsShowLine).toInt()
          _tmpIsShowLine = _tmp != 0
          val _tmpSourceName: String
          _tmpSourceName = _stmt.getText(_columnIndexOfSourceName)
          val _tmpReversal: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReversal).toInt()
          _tmpReversal = _tmp_1 != 0
          val _tmpSortByKey: String
          _tmpSortByKey = _stmt.getText(_columnIndexOfSortByKey)
          val _tmpPlayLineString: String
          _tmpPlayLineString = _stmt.getText(_columnIndexOfPlayLineString)
          val _tmpLastUpdateTime: Long
          _tmpLastUpdateTime = _stmt.getLong(_columnIndexOfLastUpdateTime)
          val _tmpTagsIdListString: String
          _tmpTagsIdListString = _stmt.getText(_columnIndexOfTagsIdListString)
          val _tmpStarTime: Long
          _tmpStarTime = _stmt.getLong(_columnIndexOfStarTime)
          val _tmpPinTime: Long
          _tmpPinTime = _stmt.getLong(_columnIndexOfPinTime)
          val _tmpLastPlaySourceId: String
          _tmpLastPlaySourceId = _stmt.getText(_columnIndexOfLastPlaySourceId)
          val _tmpLastPlaySourceKey: String
          _tmpLastPlaySourceKey = _stmt.getText(_columnIndexOfLastPlaySourceKey)
          val _tmpLastHistoryTime: Long
          _tmpLastHistoryTime = _stmt.getLong(_columnIndexOfLastHistoryTime)
          val _tmpLastHistoryPlayLineListJson: String
          _tmpLastHistoryPlayLineListJson = _stmt.getText(_columnIndexOfLastHistoryPlayLineListJson)
          val _tmpLastLineId: String
          _tmpLastLineId = _stmt.getText(_columnIndexOfLastLineId)
          val _tmpLastLineIndex: Int
          _tmpLastLineIndex = _stmt.getLong(_columnIndexOfLastLineIndex).toInt()
          val _tmpLastEpisodeId: String
          _tmpLastEpisodeId = _stmt.getText(_columnIndexOfLastEpisodeId)
          val _tmpLastEpisodeIndex: Int
          _tmpLastEpisodeIndex = _stmt.getLong(_columnIndexOfLastEpisodeIndex).toInt()
          val _tmpLastEpisodeOrder: Int
          _tmpLastEpisodeOrder = _stmt.getLong(_columnIndexOfLastEpisodeOrder).toInt()
          val _tmpLastEpisodeNum: Int
          _tmpLastEpisodeNum = _stmt.getLong(_columnIndexOfLastEpisodeNum).toInt()
          val _tmpLastEpisodeLabel: String
          _tmpLastEpisodeLabel = _stmt.getText(_columnIndexOfLastEpisodeLabel)
          val _tmpLastProcessTime: Long
          _tmpLastProcessTime = _stmt.getLong(_columnIndexOfLastProcessTime)
          val _tmpFromSourceExt: String
          _tmpFromSourceExt = _stmt.getText(_columnIndexOfFromSourceExt)
          val _tmpPlaySourceExt: String
          _tmpPlaySourceExt = _stmt.getText(_columnIndexOfPlaySourceExt)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _item = CartoonInfo(_tmpFromId,_tmpFromSourceKey,_tmpName,_tmpCoverUrl,_tmpDetailedUrl,_tmpIntro,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpPlayLineString,_tmpLastUpdateTime,_tmpTagsIdListString,_tmpStarTime,_tmpPinTime,_tmpLastPlaySourceId,_tmpLastPlaySourceKey,_tmpLastHistoryTime,_tmpLastHistoryPlayLineListJson,_tmpLastLineId,_tmpLastLineIndex,_tmpLastEpisodeId,_tmpLastEpisodeIndex,_tmpLastEpisodeOrder,_tmpLastEpisodeNum,_tmpLastEpisodeLabel,_tmpLastProcessTime,_tmpFromSourceExt,_tmpPlaySourceExt,_tmpCreateTime)
          _result.add(_item)
        }
        // The returned list grows with the number of history rows, since nothing here caps it.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits rows whose starTime is greater than 0 and reruns on any change to the table. There is no
   * ORDER BY, so the emitted order is not fixed by the query and collectors that need an order
   * must sort. A row whose starTime is 0 is left out.
   */
  public override fun flowCollectionLocal(): Flow<List<CartoonInfo>> {
    // The filter uses only starTime; lastHistoryTime and pinTime do not affect membership in this
    // list.
    val _sql: String = "select * from CartoonInfo where CartoonInfo.starTime > 0"
    return createFlow(__db, false, arrayOf("CartoonInfo")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfFromId: Int = getColumnIndexOrThrow(_stmt, "fromId")
        val _columnIndexOfFromSourceKey: Int = getColumnIndexOrThrow(_stmt, "fromSourceKey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
        val _columnIndexOfDetailedUrl: Int = getColumnIndexOrThrow(_stmt, "detailedUrl")
        val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
        val _columnIndexOfIsShowLine: Int = getColumnIndexOrThrow(_stmt, "isShowLine")
        val _columnIndexOfSourceName: Int = getColumnIndexOrThrow(_stmt, "sourceName")
        val _columnIndexOfReversal: Int = getColumnIndexOrThrow(_stmt, "reversal")
        val _columnIndexOfSortByKey: Int = getColumnIndexOrThrow(_stmt, "sortByKey")
        val _columnIndexOfPlayLineString: Int = getColumnIndexOrThrow(_stmt, "playLineString")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfTagsIdListString: Int = getColumnIndexOrThrow(_stmt, "tagsIdListString")
        val _columnIndexOfStarTime: Int = getColumnIndexOrThrow(_stmt, "starTime")
        val _columnIndexOfPinTime: Int = getColumnIndexOrThrow(_stmt, "pinTime")
        val _columnIndexOfLastPlaySourceId: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceId")
        val _columnIndexOfLastPlaySourceKey: Int = getColumnIndexOrThrow(_stmt, "lastPlaySourceKey")
        val _columnIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_stmt, "lastHistoryTime")
        val _columnIndexOfLastHistoryPlayLineListJson: Int = getColumnIndexOrThrow(_stmt, "lastHistoryPlayLineListJson")
        val _columnIndexOfLastLineId: Int = getColumnIndexOrThrow(_stmt, "lastLineId")
        val _columnIndexOfLastLineIndex: Int = getColumnIndexOrThrow(_stmt, "lastLineIndex")
        val _columnIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeId")
        val _columnIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeIndex")
        val _columnIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeOrder")
        val _columnIndexOfLastEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeNum")
        val _columnIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_stmt, "lastEpisodeLabel")
        val _columnIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_stmt, "lastProcessTime")
        val _columnIndexOfFromSourceExt: Int = getColumnIndexOrThrow(_stmt, "fromSourceExt")
        val _columnIndexOfPlaySourceExt: Int = getColumnIndexOrThrow(_stmt, "playSourceExt")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<CartoonInfo> = mutableListOf()
        // A table with no starred rows yields an empty list rather than null, matching the other
        // list flows.
        while (_stmt.step()) {
          val _item: CartoonInfo
          val _tmpFromId: String
          _tmpFromId = _stmt.getText(_columnIndexOfFromId)
          val _tmpFromSourceKey: String
          _tmpFromSourceKey = _stmt.getText(_columnIndexOfFromSourceKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCoverUrl: String
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpDetailedUrl: String
          _tmpDetailedUrl = _stmt.getText(_columnIndexOfDetailedUrl)
          val _tmpIntro: String
          _tmpIntro = _stmt.getText(_columnIndexOfIntro)
          val _tmpIsShowLine: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsShowLine).toInt()
          _tmpIsShowLine = _tmp != 0
          val _tmpSourceName: String
          _tmpSourceName = _stmt.getText(_columnIndexOfSourceName)
          val _tmpReversal: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReversal).toInt()
          _tmpReversal = _tmp_1 != 0
          val _tmpSortByKey: String
          _tmpSortByKey = _stmt.getText(_columnIndexOfSortByKey)
          val _tmpPlayLineString: String
          _tmpPlayLineString = _stmt.getText(_columnIndexOfPlayLineString)
          val _tmpLastUpdateTime: Long
          _tmpLastUpdateTime = _stmt.getLong(_columnIndexOfLastUpdateTime)
          val _tmpTagsIdListString: String
          _tmpTagsIdListString = _stmt.getText(_columnIndexOfTagsIdListString)
          val _tmpStarTime: Long
          _tmpStarTime = _stmt.getLong(_columnIndexOfStarTime)
          val _tmpPinTime: Long
          _tmpPinTime = _stmt.getLong(_columnIndexOfPinTime)
          val _tmpLastPlaySourceId: String
          _tmpLastPlaySourceId = _stmt.getText(_columnIndexOfLastPlaySourceId)
          val _tmpLastPlaySourceKey: String
          _tmpLastPlaySourceKey = _stmt.getText(_columnIndexOfLastPlaySourceKey)
          val _tmpLastHistoryTime: Long
          _tmpLastHistoryTime = _stmt.getLong(_columnIndexOfLastHistoryTime)
          val _tmpLastHistoryPlayLineListJson: String
          _tmpLastHistoryPlayLineListJson = _stmt.getText(_columnIndexOfLastHistoryPlayLineListJson)
          val _tmpLastLineId: String
          _tmpLastLineId = _stmt.getText(_columnIndexOfLastLineId)
          val _tmpLastLineIndex: Int
          _tmpLastLineIndex = _stmt.getLong(_columnIndexOfLastLineIndex).toInt()
          val _tmpLastEpisodeId: String
          _tmpLastEpisodeId = _stmt.getText(_columnIndexOfLastEpisodeId)
          val _tmpLastEpisodeIndex: Int
          _tmpLastEpisodeIndex = _stmt.getLong(_columnIndexOfLastEpisodeIndex).toInt()
          val _tmpLastEpisodeOrder: Int
          _tmpLastEpisodeOrder = _stmt.getLong(_columnIndexOfLastEpisodeOrder).toInt()
          val _tmpLastEpisodeNum: Int
          _tmpLastEpisodeNum = _stmt.getLong(_columnIndexOfLastEpisodeNum).toInt()
          val _tmpLastEpisodeLabel: String
          _tmpLastEpisodeLabel = _stmt.getText(_columnIndexOfLastEpisodeLabel)
          val _tmpLastProcessTime: Long
          _tmpLastProcessTime = _stmt.getLong(_columnIndexOfLastProcessTime)
          val _tmpFromSourceExt: String
          _tmpFromSourceExt = _stmt.getText(_columnIndexOfFromSourceExt)
          val _tmpPlaySourceExt: String
          _tmpPlaySourceExt = _stmt.getText(_columnIndexOfPlaySourceExt)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          // Mapped with the same positional constructor call as the other readers, so its values
          // mean the same as in flowAll.
          _item = CartoonInfo(_tmpFromId,_tmpFromSourceKey,_tmpName,_tmpCoverUrl,_tmpDetailedUrl,_tmpIntro,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpPlayLineString,_tmpLastUpdateTime,_tmpTagsIdListString,_tmpStarTime,_tmpPinTime,_tmpLastPlaySourceId,_tmpLastPlaySourceKey,_tmpLastHistoryTime,_tmpLastHistoryPlayLineListJson,_tmpLastLineId,_tmpLastLineIndex,_tmpLastEpisodeId,_tmpLastEpisodeIndex,_tmpLastEpisodeOrder,_tmpLastEpisodeNum,_tmpLastEpisodeLabel,_tmpLastProcessTime,_tmpFromSourceExt,_tmpPlaySourceExt,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally like every other reader, so a failed row read does not leave the
        // statement open between reruns.
        _stmt.close()
      }
    }
  }

  /**
   * Room reads getRequiredConverters to learn which type-converter classes this DAO depends on.
   */
  public companion object {
    /**
     * Empty because every column maps directly to String, Long, Int or Boolean, so this DAO needs
     * no converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
