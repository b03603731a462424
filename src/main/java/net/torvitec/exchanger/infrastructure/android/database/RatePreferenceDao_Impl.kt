/*
 * Stores and reads rate preferences in the SQLite table `rate_preferences` through Room. Writes go
 * through one insert adapter that binds the six columns in a fixed order, and reads build
 * `RatePreferenceEntity` objects by looking up each column by name. One `ExchangerTypeConverters`
 * instance turns domain values into the stored text or long values and back, so reads decode
 * exactly what writes encoded. The two upserts run as suspending write transactions. The two
 * lookups return Flows that re-run their query whenever Room sees `rate_preferences` change.
 */
package net.torvitec.exchanger.infrastructure.android.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import java.math.BigDecimal
import java.time.Instant

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.code.PairDirection
import net.torvitec.exchanger.infrastructure.android.database.entity.RatePreferenceEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RatePreferenceDao_Impl(
  __db: RoomDatabase,
) : RatePreferenceDao {
  /**
   * Database handle used both for the write transactions in the upserts and for the observable
   * queries built by `createFlow`.
   */
  private val __db: RoomDatabase

  /**
   * Created once in `init` and reused by both `upsertSingle` and `upsertMultiple`, so both write
   * the same SQL and bind the same columns.
   */
  private val __insertAdapterOfRatePreferenceEntity:
      EntityInsertAdapter<RatePreferenceEntity>

  /**
   * Shared by the write binding and by both read paths; all domain-to-column conversions in this
   * class go through this one instance.
   */
  private val __exchangerTypeConverters: ExchangerTypeConverters = ExchangerTypeConverters()
  init {
    this.__db = __db
    this.__insertAdapterOfRatePreferenceEntity = object :
        EntityInsertAdapter<RatePreferenceEntity>() {
      // With INSERT OR REPLACE, a row that hits a uniqueness or key conflict makes SQLite delete
      // the old row and insert the new one. Saving the same key again therefore overwrites it
      // instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `rate_preferences` (`canonicalPair`,`rateDirection`,`rateMode`,`customRate`,`customRateDirection`,`updatedAt`) VALUES (?,?,?,?,?,?)"

      // Parameter indexes 1 to 6 must match the column order in the query above. Each value passes
      // through its converter, and a null result binds SQL NULL instead of text.
      protected override fun bind(statement: SQLiteStatement, entity: RatePreferenceEntity) {
        val _tmpCodePair: CodePair = entity.canonicalPair
        val _tmp: String? = __exchangerTypeConverters.fromCodePair(_tmpCodePair)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        val _tmpRateDirection: PairDirection = entity.rateDirection
        val _tmp_1: String? = __exchangerTypeConverters.fromPairDirection(_tmpRateDirection)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        val _tmpRateMode: RateMode = entity.rateMode
        val _tmp_2: String? = __exchangerTypeConverters.fromRateMode(_tmpRateMode)
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_2)
        }
        // `customRate` may be null on the entity; it is stored as text, and a null converter
        // result leaves column 4 NULL.
        val _tmpCustomRate: BigDecimal? = entity.customRate
        val _tmp_3: String? = __exchangerTypeConverters.fromBigDecimal(_tmpCustomRate)
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_3)
        }
        // The same direction converter serves both `rateDirection` and the optional
        // `customRateDirection`.
        val _tmpCustomRateDirection: PairDirection? = entity.customRateDirection
        val _tmp_4: String? = __exchangerTypeConverters.fromPairDirection(_tmpCustomRateDirection)
        if (_tmp_4 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_4)
        }
        // Unlike the other columns, the timestamp is stored as a long via `bindLong`.
        val _tmpUpdatedAt: Instant = entity.updatedAt
        val _tmp_5: Long? = __exchangerTypeConverters.fromInstant(_tmpUpdatedAt)
        if (_tmp_5 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_5)
        }
      }
    }
  }

  /**
   * The arguments to `performSuspending` mark the work as not read-only and inside a transaction,
   * so all rows in the list are written together. An exception on any row aborts the whole batch,
   * and an empty list writes nothing.
   */
  public override suspend fun upsertMultiple(rate: List<RatePreferenceEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRatePreferenceEntity.insert(_connection, rate)
  }

  /**
   * Runs in the same kind of write transaction as `upsertMultiple`, with a single entity.
   */
  public override suspend fun upsertSingle(rate: RatePreferenceEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfRatePreferenceEntity.insert(_connection, rate)
  }

  /**
   * Emits the matching row, or null when none exists, and emits again after each invalidation of
   * `rate_preferences`, for example after an upsert.
   */
  public override fun getByPair(canonicalPair: CodePair): Flow<RatePreferenceEntity?> {
    val _sql: String = "SELECT * FROM rate_preferences WHERE canonicalPair = ?"
    return createFlow(__db, false, arrayOf("rate_preferences")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpCodePair: CodePair = canonicalPair
        // The key is encoded with the same converter used on insert, so the text comparison in the
        // WHERE clause matches the stored form.
        val _tmp: String? = __exchangerTypeConverters.fromCodePair(_tmpCodePair)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // Columns are found by name because the query uses SELECT *. A missing column throws here,
        // before any row is read.
        val _columnIndexOfCanonicalPair: Int =
            getColumnIndexOrThrow(_stmt, "canonicalPair")
        val _columnIndexOfRateDirection: Int = getColumnIndexOrThrow(_stmt, "rateDirection")
        val _columnIndexOfRateMode: Int = getColumnIndexOrThrow(_stmt, "rateMode")
        val _columnIndexOfCustomRate: Int = getColumnIndexOrThrow(_stmt, "customRate")
        val _columnIndexOfCustomRateDirection: Int =
            getColumnIndexOrThrow(_stmt, "customRateDirection")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: RatePreferenceEntity?
        if (_stmt.step()) {
          val _tmpCanonicalPair: CodePair
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCanonicalPair)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCanonicalPair)
          }
          val _tmp_2: CodePair? = __exchangerTypeConverters.toCodePair(_tmp_1)
          // `error` throws IllegalStateException when a required field decodes to null, whether
          // the column was NULL or the converter returned null. The exception propagates out of
          // the Flow.
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'net.torvitec.exchanger.domain.model.code.CodePair', but it was NULL.")
          } else {
            _tmpCanonicalPair = _tmp_2
          }
          val _tmpRateDirection: PairDirection
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfRateDirection)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfRateDirection)
          }
          val _tmp_4: PairDirection? = __exchangerTypeConverters.toPairDirection(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'net.torvitec.exchanger.domain.model.code.PairDirection', but it was NULL.")
          } else {
            _tmpRateDirection = _tmp_4
          }
          val _tmpRateMode: RateMode
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfRateMode)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRateMode)
          }
          val _tmp_6: RateMode? = __exchangerTypeConverters.toRateMode(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'net.torvitec.exchanger.domain.model.RateMode', but it was NULL.")
          } else {
            _tmpRateMode = _tmp_6
          }
          // The two custom fields are nullable on the entity, so their decoded values are passed
          // on with no null check.
          val _tmpCustomRate: BigDecimal?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfCustomRate)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCustomRate)
          }
          _tmpCustomRate = __exchangerTypeConverters.toBigDecimal(_tmp_7)
          val _tmpCustomRateDirection: PairDirection?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfCustomRateDirection)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfCustomRateDirection)
          }
          _tmpCustomRateDirection = __exchangerTypeConverters.toPairDirection(_tmp_8)
          val _tmpUpdatedAt: Instant
          val _tmp_9: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_9 = null
          } else {
            // Read back as a long, matching `bindLong` in the insert adapter.
            _tmp_9 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_10: Instant? = __exchangerTypeConverters.toInstant(_tmp_9)
          if (_tmp_10 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_10
          }
          _result = RatePreferenceEntity(_tmpCanonicalPair, _tmpRateDirection, _tmpRateMode,
              _tmpCustomRate, _tmpCustomRateDirection, _tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in `finally` releases the statement even when one of the `error` calls above
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns all stored rows whose pair is in the given list. The SQL is assembled once here, and
   * the Flow re-runs it with the same captured list on each invalidation.
   */
  public override fun getByPairs(canonicalPairs: List<CodePair>):
      Flow<List<RatePreferenceEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM rate_preferences WHERE canonicalPair IN (")
    val _inputSize: Int = canonicalPairs.size
    // One comma-separated placeholder per pair
    for (_i in 0 until _inputSize) {
      _stringBuilder.append("?")
      // A comma goes only between placeholders. With three pairs, indexes 0 and 1 get a comma and
      // index 2 does not, giving `IN (?,?,?)`.
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("rate_preferences")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding starts at 1 and increments once per pair in list order, so each value lands on
        // the placeholder built for it above.
        var _argIndex: Int = 1
        for (_item: CodePair in canonicalPairs) {
          val _tmp: String? = __exchangerTypeConverters.fromCodePair(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        val _columnIndexOfCanonicalPair: Int =
            getColumnIndexOrThrow(_stmt, "canonicalPair")
        val _columnIndexOfRateDirection: Int = getColumnIndexOrThrow(_stmt, "rateDirection")
        val _columnIndexOfRateMode: Int = getColumnIndexOrThrow(_stmt, "rateMode")
        val _columnIndexOfCustomRate: Int = getColumnIndexOrThrow(_stmt, "customRate")
        val _columnIndexOfCustomRateDirection: Int =
            getColumnIndexOrThrow(_stmt, "customRateDirection")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // A fresh list is built on each run of the query.
        val _result: MutableList<RatePreferenceEntity> = mutableListOf()
        // Each result row becomes one entity, in the order SQLite returns them, since the query
        // has no ORDER BY. Because IN matches each stored row at most once, a pair repeated in the
        // input does not repeat its row.
        while (_stmt.step()) {
          val _item_1: RatePreferenceEntity
          val _tmpCanonicalPair: CodePair
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCanonicalPair)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCanonicalPair)
          }
          val _tmp_2: CodePair? = __exchangerTypeConverters.toCodePair(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'net.torvitec.exchanger.domain.model.code.CodePair', but it was NULL.")
          } else {
            _tmpCanonicalPair = _tmp_2
          }
          val _tmpRateDirection: PairDirection
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfRateDirection)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfRateDirection)
          }
          val _tmp_4: PairDirection? = __exchangerTypeConverters.toPairDirection(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'net.torvitec.exchanger.domain.model.code.PairDirection', but it was NULL.")
          } else {
            _tmpRateDirection = _tmp_4
          }
          val _tmpRateMode: RateMode
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfRateMode)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRateMode)
          }
          val _tmp_6: RateMode? = __exchangerTypeConverters.toRateMode(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'net.torvitec.exchanger.domain.model.RateMode', but it was NULL.")
          } else {
            _tmpRateMode = _tmp_6
          }
          val _tmpCustomRate: BigDecimal?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfCustomRate)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCustomRate)
          }
          _tmpCustomRate = __exchangerTypeConverters.toBigDecimal(_tmp_7)
          val _tmpCustomRateDirection: PairDirection?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfCustomRateDirection)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfCustomRateDirection)
          }
          _tmpCustomRateDirection = __exchangerTypeConverters.toPairDirection(_tmp_8)
          val _tmpUpdatedAt: Instant
          val _tmp_9: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_10: Instant? = __exchangerTypeConverters.toInstant(_tmp_9)
          if (_tmp_10 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_10
          }
          _item_1 = RatePreferenceEntity(_tmpCanonicalPair, _tmpRateDirection, _tmpRateMode,
              _tmpCustomRate, _tmpCustomRateDirection, _tmpUpdatedAt)
          _result.add(_item_1)
        }
        // The list is empty when no stored pair matches.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns no classes because the converter instance is created directly as a field of this
     * DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
