/*
 * Room database implementation with a single table, rate_preferences, whose primary key is
 * canonicalPair. The open delegate creates or drops that table, stores an identity hash in
 * room_master_table, and checks on validation that the live table matches the expected columns
 * exactly. One RatePreferenceDao_Impl is built lazily on first request and then reused. The
 * invalidation tracker and clearAllTables both name the same table, so any table added to the
 * schema must be added in each of these places.
 */
package net.torvitec.exchanger.infrastructure.android.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;


public final class ExchangerDatabase_Impl extends ExchangerDatabase {

    /**
     * Holds the DAO until first use. The factory receives this database, so the DAO is bound to
     * it.
     */
    private final Lazy<RatePreferenceDao> _ratePreferenceDao;

    public ExchangerDatabase_Impl() {
        // kotlin.lazy defaults to synchronized mode, so concurrent first calls still create only
        // one DAO.
        this._ratePreferenceDao = LazyKt.lazy(() -> _ratePreferenceDao$lambda$0(this));
    }

    /**
     * Calls the same factory the lazy delegate uses, so it returns a new DAO each time it is
     * called.
     */
    public static final RatePreferenceDao_Impl $r8$lambda$BFTC7_55iJW3QZr_D3fT0jWNtis(ExchangerDatabase_Impl database) {
        return _ratePreferenceDao$lambda$0(database);
    }

    private static final RatePreferenceDao_Impl _ratePreferenceDao$lambda$0(ExchangerDatabase_Impl database) {
        return new RatePreferenceDao_Impl(database);
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 1. The first string is the identity hash that createAllTables also writes
        // into room_master_table, so the two must stay identical.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "f6b7c9ac6844f6e67e524a047a3e44a0", "1e3b9c4977d9956d38f9830ef62c11e9") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // customRate and customRateDirection are the only nullable columns. Every other
                // column is NOT NULL, so inserting a null into any of them fails.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rate_preferences` (`canonicalPair` TEXT NOT NULL, `rateDirection` TEXT NOT NULL, `rateMode` TEXT NOT NULL, `customRate` TEXT, `customRateDirection` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`canonicalPair`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the single metadata row. INSERT OR REPLACE overwrites it, so running
                // creation again never adds a second row.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6b7c9ac6844f6e67e524a047a3e44a0')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rate_preferences`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // The invalidation tracker is initialised on every open, so Flow queries over
                // rate_preferences get change notifications.
                ExchangerDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Drops FTS sync triggers before a migration runs. No FTS tables are declared
                // here.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Expected layout: only canonicalPair has primary key position 1, and each
                // nullable flag mirrors the CREATE statement above.
                Map columnsRatePreferences = new LinkedHashMap();
                columnsRatePreferences.put("canonicalPair", new TableInfo.Column("canonicalPair", "TEXT", true, 1, null, 1));
                columnsRatePreferences.put("rateDirection", new TableInfo.Column("rateDirection", "TEXT", true, 0, null, 1));
                columnsRatePreferences.put("rateMode", new TableInfo.Column("rateMode", "TEXT", true, 0, null, 1));
                columnsRatePreferences.put("customRate", new TableInfo.Column("customRate", "TEXT", false, 0, null, 1));
                columnsRatePreferences.put("customRateDirection", new TableInfo.Column("customRateDirection", "TEXT", false, 0, null, 1));
                columnsRatePreferences.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                Set foreignKeysRatePreferences = new LinkedHashSet();
                Set indicesRatePreferences = new LinkedHashSet();
                TableInfo infoRatePreferences = new TableInfo("rate_preferences", columnsRatePreferences, foreignKeysRatePreferences, indicesRatePreferences);
                TableInfo existingRatePreferences = TableInfo.Companion.read(connection, "rate_preferences");
                // TableInfo equality compares columns, foreign keys and indices. If the on-device
                // table differs at all, for example if customRate became NOT NULL, validation
                // fails, and the message shows both layouts.
                if (!infoRatePreferences.equals(existingRatePreferences)) {
                    String message = "rate_preferences(net.torvitec.exchanger.infrastructure.android.database.entity.RatePreferenceEntity).\n Expected:\n" + infoRatePreferences + "\n Found:\n" + existingRatePreferences;
                    return new RoomOpenDelegate.ValidationResult(false, message);
                } else {
                    return new RoomOpenDelegate.ValidationResult(true, null);
                }
            }
        };
        return _openDelegate;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map shadowTablesMap = new LinkedHashMap();
        Map viewTables = new LinkedHashMap();
        // No shadow tables and no views, so only rate_preferences is observed.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "rate_preferences");
    }

    @Override
    public void clearAllTables() {
        // The false flag agrees with the empty foreign-key set declared in the schema check.
        performClear(false, "rate_preferences");
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are defined, so this always returns a new empty list.
        return new ArrayList<>();
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecs = new LinkedHashSet<>();
        return _autoMigrationSpecs;
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<>();
        // Registers the converter classes the DAO needs, as listed by RatePreferenceDao_Impl, so
        // the database can check they are supplied.
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(RatePreferenceDao.class), RatePreferenceDao_Impl.Companion.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public RatePreferenceDao ratePreferenceDao() {
        // Returns the same DAO instance on every call after the first.
        return (RatePreferenceDao) this._ratePreferenceDao.getValue();
    }
}
