/*
 * Defines the four-table schema for Room and the plumbing Room needs to open it. createOpenHelper
 * wraps a RoomOpenHelper delegate and hands it to the configured SQLite factory; that delegate
 * creates tables on a new file, checks them on an existing one and drops them on a destructive
 * rebuild. Each open publishes the connection to the base class and starts invalidation tracking
 * for the tables named in createInvalidationTracker. getDao gives every caller one shared
 * FocusDaoImpl, and clearAllTables empties all four tables in one transaction.
 */
package com.zentelin.focus.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.focus.dao.FocusDao;
import app.focus.dao.FocusDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-kept counterpart of what Room 2.4.2 would generate for Database. Room.databaseBuilder loads
 * it by name (Database + "_Impl"). The four CREATE TABLE statements, the validation in
 * onValidateSchema and the INSERT statements in FocusDaoImpl must list the same columns, so a
 * column change has to be made in all three places together with a version bump.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  /**
   * Written once by getDao and then reused, so every caller shares one FocusDaoImpl.
   */
  private volatile FocusDao _focusDao;

  // Called by RoomDatabase while the builder initialises it. The helper it returns opens the file
  // only on first use, so none of the delegate hooks below run until then.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. A file at another version is migrated, dropped and
    // recreated, or rejected, depending on what the builder was given.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL because the entities declare non-null Kotlin types. Booleans
        // are stored as INTEGER 1 or 0, and the id is assigned by AUTOINCREMENT when inserted as
        // NULL (see the nullif in FocusDaoImpl's insert statements). ItemApp.iconApp is @Ignore
        // and has no column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemFocusIos` (`name` TEXT NOT NULL, `imageLink` TEXT NOT NULL, `colorFrame` TEXT NOT NULL, `modeDalroTix` INTEGER NOT NULL, `isStartAutoTime` INTEGER NOT NULL, `isStartAutoLocation` INTEGER NOT NULL, `isStartAutoAppOpen` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isStartCurrent` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Times are split into separate hour and minute integers, with one flag column per
        // weekday. Latitude and longitude are the only REAL columns in the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemAutomationFocus` (`nameFocus` TEXT NOT NULL, `isStart` INTEGER NOT NULL, `isStartFocus` INTEGER NOT NULL, `hourStart` INTEGER NOT NULL, `minuteStart` INTEGER NOT NULL, `hourEnd` INTEGER NOT NULL, `minuteEnd` INTEGER NOT NULL, `monDay` INTEGER NOT NULL, `tueDay` INTEGER NOT NULL, `wedDay` INTEGER NOT NULL, `thuDay` INTEGER NOT NULL, `friDay` INTEGER NOT NULL, `satDay` INTEGER NOT NULL, `sunDay` INTEGER NOT NULL, `nameLocation` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `packageName` TEXT NOT NULL, `nameApp` TEXT NOT NULL, `typeEvent` TEXT NOT NULL, `lastModify` INTEGER NOT NULL, `timeRepeat` INTEGER NOT NULL, `timeBreak` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // ItemAllowedPeople and ItemApp refer to a focus only by the nameFocus text. With no
        // foreign key, the database itself does nothing to these rows when a focus row is renamed
        // or deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemAllowedPeople` (`contactId` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `image` TEXT NOT NULL, `isStart` INTEGER NOT NULL, `nameFocus` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemApp` (`name` TEXT NOT NULL, `packageApp` TEXT NOT NULL, `isStart` INTEGER NOT NULL, `nameFocus` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The identity hash is the MD5 of the four CREATE TABLE statements above. RoomOpenHelper
        // compares it with the hash stored in an existing file and refuses to open a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single master row under this id, so running this again overwrites the
        // stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '596edbc57b2b87d5e4f0eba8ece22a91')");
      }

      // Runs on a destructive rebuild. Callbacks hear onDestructiveMigration only after all four
      // tables are gone, and RoomOpenHelper then recreates the tables through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ItemFocusIos`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemAutomationFocus`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemAllowedPeople`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemApp`");
        // mCallbacks can be null when the builder registered none, hence this check here and in
        // onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs for a brand-new file after createAllTables, so callbacks see the empty tables already
      // in place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration. The base class receives the live
      // connection first, then invalidation tracking is set up on it, and registered callbacks are
      // told last.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS sync triggers before a migration runs. Every table here is a plain table, so
      // this schema creates no such triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty because no table here has FTS triggers to rebuild after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this to check the file against the entities, for example after
      // migrations. Tables are checked in creation order, and only the first mismatch is reported.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table read back from the file must equal the one the entity describes, or Room
        // refuses to open the database with the Expected/Found message below.
        final HashMap<String, TableInfo.Column> _columnsItemFocusIos = new HashMap<String, TableInfo.Column>(10);
        _columnsItemFocusIos.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemFocusIos.put("imageLink", new TableInfo.Column("imageLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemFocusIos.put("colorFrame", new TableInfo.Column("colorFrame", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemFocusIos.put("modeDalroTix", new TableInfo.Column("modeDalroTix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemFocusIos.put("isStartAutoTime", new TableInfo.Column("isStartAutoTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemFocusIos.put("isStartAutoLocation", new TableInfo.Column("isStartAutoLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemFocusIos.put("isStartAutoAppOpen", new TableInfo.Column("isStartAutoAppOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemFocusIos.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemFocusIos.put("isStartCurrent", new TableInfo.Column("isStartCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 marks id as the only key column. Every other column uses 0,
        // meaning it is not part of the key.
        _columnsItemFocusIos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because the CREATE statement declares no foreign keys or indices. One added in SQL
        // must also be added here, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemFocusIos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemFocusIos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemFocusIos = new TableInfo("ItemFocusIos", _columnsItemFocusIos, _foreignKeysItemFocusIos, _indicesItemFocusIos);
        // Reads the table as it exists in the file. equals compares column names, type affinity,
        // NOT NULL and primary key position, plus foreign keys and indices.
        final TableInfo _existingItemFocusIos = TableInfo.read(_db, "ItemFocusIos");
        // A table missing from the file reads back with no columns, so it fails this check too.
        if (! _infoItemFocusIos.equals(_existingItemFocusIos)) {
          // The message carries both table descriptions, so a failed open shows exactly which
          // column differs.
          return new RoomOpenHelper.ValidationResult(false, "ItemFocusIos(com.zentelin.focus.data.model.ItemFocusIos).\n"
                  + " Expected:\n" + _infoItemFocusIos + "\n"
                  + " Found:\n" + _existingItemFocusIos);
        }
        // Twenty-four entries, one per column of the ItemAutomationFocus CREATE statement, in no
        // particular order since the map is keyed by name.
        final HashMap<String, TableInfo.Column> _columnsItemAutomationFocus = new HashMap<String, TableInfo.Column>(24);
        _columnsItemAutomationFocus.put("nameFocus", new TableInfo.Column("nameFocus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("isStart", new TableInfo.Column("isStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("isStartFocus", new TableInfo.Column("isStartFocus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("hourStart", new TableInfo.Column("hourStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("minuteStart", new TableInfo.Column("minuteStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("hourEnd", new TableInfo.Column("hourEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("minuteEnd", new TableInfo.Column("minuteEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("monDay", new TableInfo.Column("monDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("tueDay", new TableInfo.Column("tueDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("wedDay", new TableInfo.Column("wedDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("thuDay", new TableInfo.Column("thuDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("friDay", new TableInfo.Column("friDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("satDay", new TableInfo.Column("satDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("sunDay", new TableInfo.Column("sunDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("nameLocation", new TableInfo.Column("nameLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("nameApp", new TableInfo.Column("nameApp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("typeEvent", new TableInfo.Column("typeEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("lastModify", new TableInfo.Column("lastModify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("timeRepeat", new TableInfo.Column("timeRepeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("timeBreak", new TableInfo.Column("timeBreak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAutomationFocus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemAutomationFocus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemAutomationFocus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemAutomationFocus = new TableInfo("ItemAutomationFocus", _columnsItemAutomationFocus, _foreignKeysItemAutomationFocus, _indicesItemAutomationFocus);
        final TableInfo _existingItemAutomationFocus = TableInfo.read(_db, "ItemAutomationFocus");
        if (! _infoItemAutomationFocus.equals(_existingItemAutomationFocus)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemAutomationFocus(com.zentelin.focus.data.model.ItemAutomationFocus).\n"
                  + " Expected:\n" + _infoItemAutomationFocus + "\n"
                  + " Found:\n" + _existingItemAutomationFocus);
        }
        // NOT NULL applies to every text column, image included, so the table accepts no null
        // strings for allowed people.
        final HashMap<String, TableInfo.Column> _columnsItemAllowedPeople = new HashMap<String, TableInfo.Column>(7);
        _columnsItemAllowedPeople.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAllowedPeople.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAllowedPeople.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAllowedPeople.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAllowedPeople.put("isStart", new TableInfo.Column("isStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAllowedPeople.put("nameFocus", new TableInfo.Column("nameFocus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAllowedPeople.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemAllowedPeople = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemAllowedPeople = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemAllowedPeople = new TableInfo("ItemAllowedPeople", _columnsItemAllowedPeople, _foreignKeysItemAllowedPeople, _indicesItemAllowedPeople);
        final TableInfo _existingItemAllowedPeople = TableInfo.read(_db, "ItemAllowedPeople");
        if (! _infoItemAllowedPeople.equals(_existingItemAllowedPeople)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemAllowedPeople(com.zentelin.focus.data.model.ItemAllowedPeople).\n"
                  + " Expected:\n" + _infoItemAllowedPeople + "\n"
                  + " Found:\n" + _existingItemAllowedPeople);
        }
        // Five entries, one per column of the ItemApp CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsItemApp = new HashMap<String, TableInfo.Column>(5);
        _columnsItemApp.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemApp.put("packageApp", new TableInfo.Column("packageApp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemApp.put("isStart", new TableInfo.Column("isStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemApp.put("nameFocus", new TableInfo.Column("nameFocus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemApp = new TableInfo("ItemApp", _columnsItemApp, _foreignKeysItemApp, _indicesItemApp);
        final TableInfo _existingItemApp = TableInfo.read(_db, "ItemApp");
        if (! _infoItemApp.equals(_existingItemApp)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemApp(com.zentelin.focus.data.model.ItemApp).\n"
                  + " Expected:\n" + _infoItemApp + "\n"
                  + " Found:\n" + _existingItemApp);
        }
        // Reached only when all four tables match. RoomOpenHelper then records the identity hash,
        // so later opens compare hashes instead of running this check again.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "596edbc57b2b87d5e4f0eba8ece22a91", "596edbc57b2b87d5e4f0eba8ece22a91");
    // The name comes from the builder. A null name gives an in-memory database that disappears
    // when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder and defaults to the framework SQLite helper, so the
    // SQLite implementation is chosen there, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Only these four table names can be observed. Both maps are empty because the schema has no FTS
  // shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ItemFocusIos","ItemAutomationFocus","ItemAllowedPeople","ItemApp");
  }

  // Deletes every row but keeps the tables and room_master_table, so the stored identity hash
  // stays valid.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses one transaction, so a failure part way through leaves all four tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ItemFocusIos`");
      _db.execSQL("DELETE FROM `ItemAutomationFocus`");
      _db.execSQL("DELETE FROM `ItemAllowedPeople`");
      _db.execSQL("DELETE FROM `ItemApp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally, so it runs whether or not the deletes committed. The full checkpoint
      // copies the write-ahead log back into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this is skipped while the connection is
      // still in one, such as when clearAllTables is called within an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Empty: neither the entities nor FocusDaoImpl use a type converter.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    return _typeConvertersMap;
  }

  // Double-checked locking: the volatile read lets later calls return without locking, and the
  // re-check inside synchronized stops two racing threads from each creating a FocusDaoImpl.
  @Override
  public FocusDao getDao() {
    if (_focusDao != null) {
      return _focusDao;
    } else {
      synchronized(this) {
        if(_focusDao == null) {
          _focusDao = new FocusDaoImpl(this);
        }
        return _focusDao;
      }
    }
  }
}
