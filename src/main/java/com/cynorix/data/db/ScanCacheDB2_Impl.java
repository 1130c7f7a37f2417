/*
 * Sets up a Room database of four scan-cache tables that share one 35-column layout keyed by the
 * text column f_id. createOpenHelper wraps a RoomOpenHelper delegate and passes it to the
 * configured SQLite open helper factory. The delegate creates and drops the tables, passes
 * lifecycle events to any registered callbacks, and checks the on-disk schema against the expected
 * layout before use. createInvalidationTracker watches the same four tables, and
 * getRequiredTypeConverters reports that MarkerDao needs no type converters. The four table names
 * are repeated in the create, drop, validate and tracker code, so a rename or a new table must be
 * changed in all of them together.
 */
package com.cynorix.data.db;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import scancache.dao.MarkerDao;

/**
 * Concrete database class whose three overrides supply the schema, change tracking and converter
 * needs to the ScanCacheDB2 base. The base code reads mCallbacks and mDatabase, which the delegate
 * below also uses.
 */
public final class ScanCacheDB2_Impl extends ScanCacheDB2 {
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration Writer) {
    // The 1 passed to the Delegate is the schema version. If the version stored in the file is
    // lower, RoomOpenHelper runs migrations, or falls back to dropAllTables then createAllTables
    // when none apply, and then validates the result.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(Writer, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes this a no-op for a table that is already there, so an old table with
        // a different layout is kept and only caught by onValidateSchema. f_id is the only key, so
        // a row with an existing f_id fails a plain insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_common` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        // Same columns and key as scan_data_common. onValidateSchema expects the two to match
        // column for column, so an edit to one CREATE statement needs the matching edit in its
        // validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_dup` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        // Third copy of the shared layout. source_name and f_parent_id are the only TEXT columns
        // besides f_id that are NOT NULL, so rows must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_residual` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        // Fourth copy of the layout. If a column is added here but not to the other three, the
        // tables stop matching each other, which the rest of this class does not check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_rule` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        // Holds the schema identity hash. dropAllTables does not drop this table, so it outlives a
        // destructive rebuild and is simply overwritten below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, even when the tables are
        // rebuilt more than once. The string must equal the identity hash given to RoomOpenHelper,
        // or the next open sees a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc362e6d40e1eed95b1832bb30c8145e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop go on when a table was never created or is already gone.
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_common`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_dup`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_residual`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_rule`");
        // mCallbacks stays null when no callbacks were registered, so every loop that uses it is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks hear about the destructive migration only after all four drops have run.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // An index loop over the list, as in the other callback loops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is set up and before callbacks run, so code they trigger
        // through this instance reaches the connection that was just opened.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection, so later writes to
        // the four watched tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so they see a database that is fully set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers so that migration statements do not fire them. None of these
        // four tables is created as an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The capacity of 35 matches the column count, so the map does not resize while it is
        // filled.
        final HashMap<String, TableInfo.Column> _columnsScanDataCommon = new HashMap<String, TableInfo.Column>(35);
        // Column arguments: name, type affinity, not-null flag, primary-key position, default
        // value, origin. A not-null flag of true must match a NOT NULL in the CREATE statement, or
        // the comparison fails.
        _columnsScanDataCommon.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        // f_id is the only column with primary-key position 1; every other column uses 0, so the
        // key is this single column.
        _columnsScanDataCommon.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsScanDataCommon.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsScanDataCommon.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        // false here matches pkg_name being nullable in the CREATE statement. Changing either side
        // alone makes validation fail on existing files.
        _columnsScanDataCommon.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsScanDataCommon.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        // An empty set means no foreign keys are expected. A real foreign key in the file would
        // make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanDataCommon = new HashSet<TableInfo.ForeignKey>(0);
        // No indexes are expected, which matches the CREATE statements. An index added by hand in
        // the file would break validation.
        final HashSet<TableInfo.Index> _indicesScanDataCommon = new HashSet<TableInfo.Index>(0);
        // Expected description, built from the table name and the three collections above.
        final TableInfo _infoScanDataCommon = new TableInfo("scan_data_common", _columnsScanDataCommon, _foreignKeysScanDataCommon, _indicesScanDataCommon);
        // Reads the actual columns, keys and indexes of the file's table, so the comparison
        // reflects what is on disk and not what the CREATE statements above assume.
        final TableInfo _existingScanDataCommon = TableInfo.read(_db, "scan_data_common");
        // Equality compares the name, columns, foreign keys and indexes, so a nullability
        // difference on a single column is enough to fail.
        if (! _infoScanDataCommon.equals(_existingScanDataCommon)) {
          // The message names the table and the entity class mapped to it, then prints the
          // expected and found descriptions for comparison.
          return new RoomOpenHelper.ValidationResult(false, "scan_data_common(com.cynorix.data.db.entity.CommonScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoScanDataCommon + "\n"
                  + " Found:\n" + _existingScanDataCommon);
        }
        // Same 35-column check for scan_data_dup. This block is reached only if scan_data_common
        // matched.
        final HashMap<String, TableInfo.Column> _columnsScanDataDup = new HashMap<String, TableInfo.Column>(35);
        _columnsScanDataDup.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        // As in the other tables, f_id alone carries primary-key position 1.
        _columnsScanDataDup.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsScanDataDup.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsScanDataDup.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsScanDataDup.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanDataDup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanDataDup = new HashSet<TableInfo.Index>(0);
        // Expected scan_data_dup layout with no foreign keys and no indexes.
        final TableInfo _infoScanDataDup = new TableInfo("scan_data_dup", _columnsScanDataDup, _foreignKeysScanDataDup, _indicesScanDataDup);
        // Reads the scan_data_dup table from the file being opened.
        final TableInfo _existingScanDataDup = TableInfo.read(_db, "scan_data_dup");
        // A mismatch here returns at once, so a failure message always describes the first
        // mismatching table only.
        if (! _infoScanDataDup.equals(_existingScanDataDup)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_dup(com.cynorix.data.db.entity.DupScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoScanDataDup + "\n"
                  + " Found:\n" + _existingScanDataDup);
        }
        // Check for scan_data_residual, reached only when the first two tables matched.
        final HashMap<String, TableInfo.Column> _columnsScanDataResidual = new HashMap<String, TableInfo.Column>(35);
        _columnsScanDataResidual.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsScanDataResidual.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsScanDataResidual.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsScanDataResidual.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanDataResidual = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanDataResidual = new HashSet<TableInfo.Index>(0);
        // Expected scan_data_residual layout, with the same empty key and index sets.
        final TableInfo _infoScanDataResidual = new TableInfo("scan_data_residual", _columnsScanDataResidual, _foreignKeysScanDataResidual, _indicesScanDataResidual);
        // Reads the on-disk table that is compared on the next line.
        final TableInfo _existingScanDataResidual = TableInfo.read(_db, "scan_data_residual");
        if (! _infoScanDataResidual.equals(_existingScanDataResidual)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_residual(com.cynorix.data.db.entity.ResidualScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoScanDataResidual + "\n"
                  + " Found:\n" + _existingScanDataResidual);
        }
        // Last table checked; the four blocks run in the same order as the CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsScanDataRule = new HashMap<String, TableInfo.Column>(35);
        _columnsScanDataRule.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsScanDataRule.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsScanDataRule.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsScanDataRule.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanDataRule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanDataRule = new HashSet<TableInfo.Index>(0);
        // Expected scan_data_rule layout.
        final TableInfo _infoScanDataRule = new TableInfo("scan_data_rule", _columnsScanDataRule, _foreignKeysScanDataRule, _indicesScanDataRule);
        // Reads scan_data_rule from the file.
        final TableInfo _existingScanDataRule = TableInfo.read(_db, "scan_data_rule");
        if (! _infoScanDataRule.equals(_existingScanDataRule)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_rule(com.cynorix.data.db.entity.RuleScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoScanDataRule + "\n"
                  + " Found:\n" + _existingScanDataRule);
        }
        // Reached only when all four tables matched, so success carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc362e6d40e1eed95b1832bb30c8145e", "acd2cb9116c11bf37bd8143ab88acbaa");
    // The builder takes the context from Writer. The factory below decides which SQLite helper
    // opens the file.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(Writer.context);
    // A null name from Writer gives an in-memory database in place of a file.
    _sqliteConfigBuilder.name(Writer.name);
    // Hooks the delegate into the helper, so creation, migration, validation and onOpen all go
    // through the RoomOpenHelper above.
    _sqliteConfigBuilder.callback(_openCallback);
    // Freezes the context, name and callback into one configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from Writer, so the caller picks the SQLite helper. This class only
    // supplies the configuration.
    return Writer.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is an FTS table with shadow content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The four names must match the created tables. A table left out here would still be written,
    // but its observers would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scan_data_common","scan_data_dup","scan_data_residual","scan_data_rule");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO class, with each value listing the converter classes that DAO uses.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MarkerDao is registered with an empty list, meaning it needs no converter instances.
    _typeConvertersMap.put(MarkerDao.class, Collections.emptyList());
    // Returns the map with its single MarkerDao entry.
    return _typeConvertersMap;
  }
}
