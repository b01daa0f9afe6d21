/*
 * Creates, drops and checks the SQLite schema for HvvDatabaseImpl_Impl through the callbacks of
 * Room's open-helper delegate. On a fresh file Room runs createAllTables and then onCreate. On
 * every open, onOpen connects the shared hvvDatabase instance and turns on foreign keys. Around
 * migrations Room calls onPreMigrate, then onValidateSchema and onPostMigrate, and a destructive
 * reset goes through dropAllTables. The DDL in createAllTables, the DROP list in dropAllTables and
 * the TableInfo expectations in onValidateSchema each cover the same nineteen tables, so a change
 * to one table must be made in all three places and in the identity hash. Each step that ends in
 * user callbacks gets a list from hvvDatabase and runs the callbacks only when that list is
 * non-null.
 */
package db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import de.zenbetro.info.repositories.database.HvvDatabaseImpl_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room's RoomOpenHelper drives this delegate and decides which method runs. createAllTables runs
 * on an empty database, dropAllTables runs on a destructive migration, and onValidateSchema runs
 * after migrations, so the class keeps no per-call state of its own beyond the database reference.
 */
public final class HvvDatabaseSchemaDelegate extends Delegate {
  /**
   * The database object whose static helpers on HvvDatabaseImpl_Impl give the callback lists and
   * receive the opened connection. It is set once in the constructor, and each lifecycle method
   * passes it back into those helpers rather than keeping any other state.
   */
  public final HvvDatabaseImpl_Impl hvvDatabase;

  /**
   * Needs the HvvDatabaseImpl_Impl instance that owns this delegate, because onOpen, onCreate and
   * dropAllTables all pass it to that class's static helpers. A null here is not rejected at
   * construction and would only reach those helpers later.
   */
  public HvvDatabaseSchemaDelegate(final HvvDatabaseImpl_Impl hvvDatabase) {
    // Passes the delegate's version number to the Delegate superclass, and the open helper reads
    // that value when it handles this database. The number must move together with the schema and
    // the identity hash below, or Room will see a mismatch between what is stored and what this
    // class expects.
    super(5090101);
    this.hvvDatabase = hvvDatabase;
  }

  /**
   * Runs the DDL on an empty database. Each statement uses IF NOT EXISTS, so running it again on a
   * file that already has some of the tables leaves those tables as they are instead of failing,
   * and creates only the ones that are missing.
   */
  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    // argument_key is a TEXT primary key with no AUTOINCREMENT, unlike every other table here
    // except the alarm-info table. Two rows with the same key therefore collide on insert unless
    // the caller's insert uses a conflict strategy that replaces or ignores. The validator records
    // this key at primary-key position 1.
    db.execSQL("CREATE TABLE IF NOT EXISTS `argument` (`argument_key` TEXT NOT NULL, `argument_json` TEXT NOT NULL, PRIMARY KEY(`argument_key`))");
    // The place_* columns copy the place table's layout, but here every one of them is nullable,
    // including place_uid, place_privarel_id, place_favorite_type and place_sort_index. A contact
    // can therefore be stored without any place. onValidateSchema expects the same nullability.
    db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`contact_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_hash` INTEGER NOT NULL, `contact_last_checkname` TEXT NOT NULL, `place_uid` INTEGER, `place_name` TEXT, `place_city` TEXT, `place_combined_name` TEXT, `place_favorite_name` TEXT, `place_full_name` TEXT, `place_privarel_id` TEXT, `place_global_id` TEXT, `place_coordinate` TEXT, `place_transportation_types` TEXT, `place_transportation_types_uri` TEXT, `place_place_type` INTEGER, `place_favorite_type` INTEGER, `place_distance` INTEGER, `place_time` INTEGER, `place_sort_index` INTEGER)");
    // Here place_uid is the auto-increment primary key. place_privarel_id, place_favorite_type and
    // place_sort_index are NOT NULL, so a Place row cannot be stored without those three values.
    // The other twelve place columns may be null.
    db.execSQL("CREATE TABLE IF NOT EXISTS `place` (`place_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `place_name` TEXT, `place_city` TEXT, `place_combined_name` TEXT, `place_favorite_name` TEXT, `place_full_name` TEXT, `place_privarel_id` TEXT NOT NULL, `place_global_id` TEXT, `place_coordinate` TEXT, `place_transportation_types` TEXT, `place_transportation_types_uri` TEXT, `place_place_type` INTEGER, `place_favorite_type` INTEGER NOT NULL, `place_distance` INTEGER, `place_time` INTEGER, `place_sort_index` INTEGER NOT NULL)");
    // Every column is NOT NULL, so each line row must carry a name, an id, a key, a transportation
    // type, a colour and a sort index. line_color and line_transportation_type are stored as
    // INTEGER, and the mapping to and from those integers happens outside this class.
    db.execSQL("CREATE TABLE IF NOT EXISTS `line` (`line_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_name` TEXT NOT NULL, `line_id` TEXT NOT NULL, `line_key` TEXT NOT NULL, `line_transportation_type` INTEGER NOT NULL, `line_color` INTEGER NOT NULL, `line_sort_index` INTEGER NOT NULL)");
    // Only smex_contact_coordinate is nullable. The epoch-millis, hash and search-context columns
    // must always be set, and the validator's NOT NULL flags for this table match those
    // constraints.
    db.execSQL("CREATE TABLE IF NOT EXISTS `smex_contact` (`smex_contact_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `smex_contact_epoch_millis` INTEGER NOT NULL, `smex_contact_hash` INTEGER NOT NULL, `smex_contact_search_context` TEXT NOT NULL, `smex_contact_coordinate` TEXT)");
    // The sixteen place_* columns repeat the place table's nullability, including NOT NULL on
    // place_uid, place_privarel_id, place_favorite_type and place_sort_index. Here place_uid is an
    // ordinary column, not a key, and no foreign key ties it to the place table, so the values are
    // copied into the row rather than referenced.
    db.execSQL("CREATE TABLE IF NOT EXISTS `smex_place` (`smex_place_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `smex_place_epoch_millis` INTEGER NOT NULL, `smex_place_search_context` TEXT NOT NULL, `smex_place_coordinate` TEXT, `place_uid` INTEGER NOT NULL, `place_name` TEXT, `place_city` TEXT, `place_combined_name` TEXT, `place_favorite_name` TEXT, `place_full_name` TEXT, `place_privarel_id` TEXT NOT NULL, `place_global_id` TEXT, `place_coordinate` TEXT, `place_transportation_types` TEXT, `place_transportation_types_uri` TEXT, `place_place_type` INTEGER, `place_favorite_type` INTEGER NOT NULL, `place_distance` INTEGER, `place_time` INTEGER, `place_sort_index` INTEGER NOT NULL)");
    // penalty_value is the only payload column and is nullable TEXT. A row can therefore exist
    // with just its generated uid and a null value.
    db.execSQL("CREATE TABLE IF NOT EXISTS `penalty` (`penalty_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `penalty_value` TEXT)");
    // Besides its own nine columns, announcement holds four announcement_time_range_* columns with
    // the same names as the separate announcement_time_range table. Two of them, uid and
    // announcement_id, are NOT NULL here. These copies are plain columns, so no foreign key or
    // cascade connects them to that table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `announcement` (`announcement_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `announcement_description` TEXT NOT NULL, `announcement_last_modified` TEXT, `announcement_privarel_id` TEXT NOT NULL, `announcement_version` INTEGER, `announcement_summary` TEXT, `announcement_planned` INTEGER NOT NULL, `announcement_reason` TEXT, `announcement_broadcast_relevant` INTEGER NOT NULL, `announcement_time_range_uid` INTEGER NOT NULL, `announcement_time_range_announcement_id` INTEGER NOT NULL, `announcement_time_range_begin` TEXT, `announcement_time_range_end` TEXT)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `announcement_location` (`announcement_location_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `announcement_location_announcement_id` INTEGER NOT NULL, `announcement_location_type` INTEGER NOT NULL, `announcement_location_both_directions` INTEGER NOT NULL, `service_uid` INTEGER, `service_name` TEXT, `service_transportation_type` INTEGER, `service_line_id` TEXT, `service_line_key` TEXT, `service_origin` TEXT, `service_direction` TEXT, `service_direction_id` INTEGER, `service_color` INTEGER, `beginplace_uid` INTEGER, `beginplace_name` TEXT, `beginplace_city` TEXT, `beginplace_combined_name` TEXT, `beginplace_favorite_name` TEXT, `beginplace_full_name` TEXT, `beginplace_privarel_id` TEXT, `beginplace_global_id` TEXT, `beginplace_coordinate` TEXT, `beginplace_transportation_types` TEXT, `beginplace_transportation_types_uri` TEXT, `beginplace_place_type` INTEGER, `beginplace_favorite_type` INTEGER, `beginplace_distance` INTEGER, `beginplace_time` INTEGER, `beginplace_sort_index` INTEGER, `endplace_uid` INTEGER, `endplace_name` TEXT, `endplace_city` TEXT, `endplace_combined_name` TEXT, `endplace_favorite_name` TEXT, `endplace_full_name` TEXT, `endplace_privarel_id` TEXT, `endplace_global_id` TEXT, `endplace_coordinate` TEXT, `endplace_transportation_types` TEXT, `endplace_transportation_types_uri` TEXT, `endplace_place_type` INTEGER, `endplace_favorite_type` INTEGER, `endplace_distance` INTEGER, `endplace_time` INTEGER, `endplace_sort_index` INTEGER, FOREIGN KEY(`announcement_location_announcement_id`) REFERENCES `announcement`(`announcement_uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Indexes the foreign-key column so that lookups by announcement, and the cascade deletes that
    // find children of a deleted announcement, do not need a full scan of announcement_location.
    // The index name is checked in onValidateSchema, so renaming it here alone makes validation
    // fail.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_announcement_location_announcement_location_announcement_id` ON `announcement_location` (`announcement_location_announcement_id`)");
    // This is a second, separate home for time ranges, linked to announcement by foreign key with
    // ON DELETE CASCADE, unlike the copied columns inside the announcement row itself. Each
    // announcement may own any number of these rows.
    db.execSQL("CREATE TABLE IF NOT EXISTS `announcement_time_range` (`announcement_time_range_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `announcement_time_range_announcement_id` INTEGER NOT NULL, `announcement_time_range_begin` TEXT, `announcement_time_range_end` TEXT, FOREIGN KEY(`announcement_time_range_announcement_id`) REFERENCES `announcement`(`announcement_uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // This is the child-side index for the time-range foreign key. Its name, its non-unique flag
    // and its ascending order are compared in onValidateSchema.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_announcement_time_range_announcement_time_range_announcement_id` ON `announcement_time_range` (`announcement_time_range_announcement_id`)");
    // Label and URL are both NOT NULL, so a link row cannot be stored without both values. The
    // rows are deleted together with their parent announcement through the cascade.
    db.execSQL("CREATE TABLE IF NOT EXISTS `announcement_link` (`announcement_link_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `announcement_link_announcement_id` INTEGER NOT NULL, `announcement_link_label` TEXT NOT NULL, `announcement_link_url` TEXT NOT NULL, FOREIGN KEY(`announcement_link_announcement_id`) REFERENCES `announcement`(`announcement_uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // This is the child-side index for announcement_link's foreign key. It is non-unique, so one
    // announcement can have several links.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_announcement_link_announcement_link_announcement_id` ON `announcement_link` (`announcement_link_announcement_id`)");
    // This table has no foreign key to announcement. Read markers are matched by privarel id and
    // the optional version or time fields, so they outlive the deletion of the announcement they
    // refer to.
    db.execSQL("CREATE TABLE IF NOT EXISTS `announcement_read` (`announcement_read_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `announcement_read_privarel_id` TEXT NOT NULL, `announcement_read_version` INTEGER, `announcement_read_time_range_begin` TEXT, `announcement_read_time_range_end` TEXT, `announcement_read_last_modified` TEXT)");
    // This table holds a full copy of a place next to the tooltip counters. It uses the same NOT
    // NULL set as the place table (uid, privarel id, favorite type and sort index), so a tooltip
    // row cannot be written for a place that is missing any of them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_tooltip` (`favorite_tooltip_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favorite_tooltip_count` INTEGER NOT NULL, `favorite_tooltip_acknowledged` INTEGER NOT NULL, `place_uid` INTEGER NOT NULL, `place_name` TEXT, `place_city` TEXT, `place_combined_name` TEXT, `place_favorite_name` TEXT, `place_full_name` TEXT, `place_privarel_id` TEXT NOT NULL, `place_global_id` TEXT, `place_coordinate` TEXT, `place_transportation_types` TEXT, `place_transportation_types_uri` TEXT, `place_place_type` INTEGER, `place_favorite_type` INTEGER NOT NULL, `place_distance` INTEGER, `place_time` INTEGER, `place_sort_index` INTEGER NOT NULL)");
    // The id, version, enabled flag, URL and acknowledged flag are required. Title and description
    // are nullable, so a release-notes tooltip can be stored with only a link.
    db.execSQL("CREATE TABLE IF NOT EXISTS `release_notes_tooltip` (`release_notes_tooltip_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `release_notes_tooltip_id` TEXT NOT NULL, `release_notes_tooltip_version` TEXT NOT NULL, `release_notes_tooltip_enabled` INTEGER NOT NULL, `release_notes_tooltip_title` TEXT, `release_notes_tooltip_description` TEXT, `release_notes_tooltip_url` TEXT NOT NULL, `release_notes_tooltip_acknowledged` INTEGER NOT NULL)");
    // Only bookmarked_connection_model is nullable among the six bookmark columns. The viaplace_*
    // group is entirely nullable, so a bookmark may have no via place at all.
    // bookmarked_connection_planned_data_hash is NOT NULL and is made unique by the next
    // statement.
    db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarked_connection` (`bookmarked_connection_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookmarked_connection_model` TEXT, `bookmarked_connection_search_date_time_is_departure` INTEGER NOT NULL, `bookmarked_connection_search_penalties` TEXT NOT NULL, `bookmarked_connection_last_update_time` TEXT NOT NULL, `bookmarked_connection_planned_data_hash` INTEGER NOT NULL, `viaplace_uid` INTEGER, `viaplace_name` TEXT, `viaplace_city` TEXT, `viaplace_combined_name` TEXT, `viaplace_favorite_name` TEXT, `viaplace_full_name` TEXT, `viaplace_privarel_id` TEXT, `viaplace_global_id` TEXT, `viaplace_coordinate` TEXT, `viaplace_transportation_types` TEXT, `viaplace_transportation_types_uri` TEXT, `viaplace_place_type` INTEGER, `viaplace_favorite_type` INTEGER, `viaplace_distance` INTEGER, `viaplace_time` INTEGER, `viaplace_sort_index` INTEGER)");
    // The UNIQUE index makes the planned-data hash a valid parent key for the reminder table's
    // foreign key. SQLite requires a parent key to be the primary key or to have a unique index,
    // so dropping or un-uniquing this index would make inserts into bookmarked_connection_reminder
    // fail with a foreign-key mismatch once foreign keys are on. The same index also rejects a
    // second bookmark with an equal hash.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmarked_connection_bookmarked_connection_planned_data_hash` ON `bookmarked_connection` (`bookmarked_connection_planned_data_hash`)");
    // Reminders point at bookmarks by hash, not by uid. Deleting a bookmark cascades to its
    // reminders, and because the reference uses the hash, a reminder follows whichever bookmark
    // row holds that hash value.
    db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarked_connection_reminder` (`bookmarked_connection_reminder_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookmarked_connection_reminder_planned_data_hash` INTEGER NOT NULL, `bookmarked_connection_reminder_minutes_prior_start` INTEGER NOT NULL, `bookmarked_connection_reminder_minutes_prior_change` INTEGER NOT NULL, `bookmarked_connection_reminder_enabled` INTEGER NOT NULL, FOREIGN KEY(`bookmarked_connection_reminder_planned_data_hash`) REFERENCES `bookmarked_connection`(`bookmarked_connection_planned_data_hash`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // This is a non-unique child-side index, so several reminders may share one planned-data hash.
    // It also speeds up the cascade lookup when the parent bookmark is deleted.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarked_connection_reminder_bookmarked_connection_reminder_planned_data_hash` ON `bookmarked_connection_reminder` (`bookmarked_connection_reminder_planned_data_hash`)");
    // Note the plural table name, bookmarked_connections_tooltip, which differs from the singular
    // bookmarked_connection tables. Every column is required, and the date is stored as TEXT.
    db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarked_connections_tooltip` (`bookmarked_connections_tooltip_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookmarked_connections_tooltip_hash` INTEGER NOT NULL, `bookmarked_connections_tooltip_date` TEXT NOT NULL)");
    // Each row stores a type and an acknowledged flag, both NOT NULL integers. There is no
    // uniqueness on the type, so nothing at the schema level stops two rows from having the same
    // type.
    db.execSQL("CREATE TABLE IF NOT EXISTS `permission_tooltip` (`permission_tooltip_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `permission_tooltip_acknowledged` INTEGER NOT NULL, `permission_tooltip_type` INTEGER NOT NULL)");
    // The composite primary key, made of the hash and the step time, makes each (bookmark hash,
    // step time) pair appear at most once. There is no AUTOINCREMENT column and no foreign key to
    // bookmarked_connection, so these rows are not removed when a bookmark is deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarked_connection_notification_alarm_info` (`bookmarked_connection_notification_alarm_info_planned_data_hash` INTEGER NOT NULL, `bookmarked_connection_notification_alarm_info_step_start_or_dest_time` TEXT NOT NULL, `bookmarked_connection_notification_alarm_info_alarm_triggered` INTEGER NOT NULL, PRIMARY KEY(`bookmarked_connection_notification_alarm_info_planned_data_hash`, `bookmarked_connection_notification_alarm_info_step_start_or_dest_time`))");
    // Room's own bookkeeping table. It is not part of the entity set, which is why dropAllTables
    // and onValidateSchema do not list it.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Stores the schema identity hash in a single fixed-id row. INSERT OR REPLACE keeps exactly
    // one row even if createAllTables runs more than once. Room compares this stored hash on later
    // opens, so any DDL change that is not matched by a new hash here makes Room treat the file as
    // a different schema.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '740d0c3baf5419ba8d5111e52b65632e')");
  }

  /**
   * Removes every entity table during a destructive migration and then notifies the callbacks.
   * Indices go with their tables in SQLite, so no DROP INDEX is needed, and room_master_table is
   * left in place.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    // The order of the drops matters only through foreign keys. With foreign_keys on, dropping a
    // parent table first performs an implicit delete, and that delete cascades into the child
    // tables, which are then dropped in their own turn.
    db.execSQL("DROP TABLE IF EXISTS `argument`");
    db.execSQL("DROP TABLE IF EXISTS `contact`");
    db.execSQL("DROP TABLE IF EXISTS `place`");
    db.execSQL("DROP TABLE IF EXISTS `line`");
    db.execSQL("DROP TABLE IF EXISTS `smex_contact`");
    db.execSQL("DROP TABLE IF EXISTS `smex_place`");
    db.execSQL("DROP TABLE IF EXISTS `penalty`");
    // Dropping announcement while foreign keys are on deletes its rows, which cascades into
    // announcement_location, announcement_time_range and announcement_link before those three
    // tables are dropped just after.
    db.execSQL("DROP TABLE IF EXISTS `announcement`");
    db.execSQL("DROP TABLE IF EXISTS `announcement_location`");
    db.execSQL("DROP TABLE IF EXISTS `announcement_time_range`");
    db.execSQL("DROP TABLE IF EXISTS `announcement_link`");
    db.execSQL("DROP TABLE IF EXISTS `announcement_read`");
    db.execSQL("DROP TABLE IF EXISTS `favorite_tooltip`");
    db.execSQL("DROP TABLE IF EXISTS `release_notes_tooltip`");
    // Dropping bookmarked_connection cascades into bookmarked_connection_reminder through the hash
    // foreign key. The next statement then drops the emptied reminder table.
    db.execSQL("DROP TABLE IF EXISTS `bookmarked_connection`");
    db.execSQL("DROP TABLE IF EXISTS `bookmarked_connection_reminder`");
    db.execSQL("DROP TABLE IF EXISTS `bookmarked_connections_tooltip`");
    db.execSQL("DROP TABLE IF EXISTS `permission_tooltip`");
    // This is the last of the nineteen entity drops, so the callbacks below see a database with no
    // entity tables left.
    db.execSQL("DROP TABLE IF EXISTS `bookmarked_connection_notification_alarm_info`");
    // The callback list is taken from hvvDatabase through a static accessor on
    // HvvDatabaseImpl_Impl. It may be null, and then the loop is skipped.
    final List<? extends RoomDatabase.Callback> _callbacks = HvvDatabaseImpl_Impl.callbacksForDestructiveMigration(hvvDatabase);
    // A null list means no callbacks are registered for this event, so none run. An empty list
    // also runs none.
    if (_callbacks != null) {
      for (final RoomDatabase.Callback _callback : _callbacks) {
        // Each callback receives the same db handle after the drops, in list order. A callback
        // that throws stops the rest of the list from running.
        _callback.onDestructiveMigration(db);
      }
    }
  }

  /**
   * Runs after createAllTables on a new database and only forwards to the creation callbacks. The
   * tables therefore already exist when any callback runs.
   */
  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
    // As in dropAllTables, the list comes from hvvDatabase and may be null, in which case no
    // callback runs.
    final List<? extends RoomDatabase.Callback> _callbacks = HvvDatabaseImpl_Impl.callbacksForCreate(hvvDatabase);
    if (_callbacks != null) {
      for (final RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    // Hands the opened SupportSQLiteDatabase to hvvDatabase before anything else in this method.
    // The tracker setup and the callbacks after it then work against the same connection.
    HvvDatabaseImpl_Impl.assignDatabase(hvvDatabase, db);
    db.execSQL("PRAGMA foreign_keys = ON");
    HvvDatabaseImpl_Impl.initInvalidationTracker(hvvDatabase, db);
    // These are the open callbacks. Like the other lists they may be null, and then nothing runs.
    final List<? extends RoomDatabase.Callback> _callbacks = HvvDatabaseImpl_Impl.callbacksForOpen(hvvDatabase);
    if (_callbacks != null) {
      for (final RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  /**
   * Runs before Room applies migrations. DBUtil.dropFtsSyncTriggers removes Room's FTS
   * content-sync triggers so that migration SQL can alter tables without those triggers firing.
   * This schema declares no FTS tables, so on a database built by createAllTables it finds none to
   * drop.
   */
  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Nothing runs after migrations, so no trigger or table is re-created at this point.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
  }

  /**
   * Compares the live schema with the expected schema, one table at a time in the same order as
   * createAllTables, and returns at the first mismatch. For each table it builds a TableInfo from
   * columns, foreign keys and indices, reads the actual TableInfo from the database, and compares
   * the two with equals. A false result carries a message naming the table and entity class with
   * the Expected and Found descriptions, and Room then rejects the migration.
   */
  @Override
  public ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
    // The map's initial capacity equals the table's column count, here 2, and the same pattern
    // repeats for every table below. Column arguments are the name, the declared type, the NOT
    // NULL flag, the primary-key position (0 means not part of the key), the default value (none
    // here), and the origin.
    final HashMap<String, TableInfo.Column> _columnsArgument = new HashMap<String, TableInfo.Column>(2);
    // Position 1 marks argument_key as the only primary-key column, matching PRIMARY
    // KEY(argument_key) in the DDL even though that key is TEXT rather than an auto-increment
    // integer.
    _columnsArgument.put("argument_key", new TableInfo.Column("argument_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsArgument.put("argument_json", new TableInfo.Column("argument_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The sets are empty because the argument table has no foreign keys and no indices. If an
    // index were added in the DDL without one being added here, the comparison would fail.
    final HashSet<TableInfo.ForeignKey> _foreignKeysArgument = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesArgument = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoArgument = new TableInfo("argument", _columnsArgument, _foreignKeysArgument, _indicesArgument);
    // TableInfo.read builds the actual description from the table in db. If the table does not
    // exist, that description differs from the expected one and the check below returns false.
    final TableInfo _existingArgument = TableInfo.read(db, "argument");
    // The equality check covers columns, foreign keys and indices together. One difference, such
    // as a column that became nullable, is enough to fail the whole table.
    if (!_infoArgument.equals(_existingArgument)) {
      // The message starts with the table name and the entity class in parentheses, followed by
      // both table descriptions on separate lines, so a failed migration shows exactly what
      // differed.
      return new ValidationResult(false, "argument(de.zenbetro.info.repositories.database.entity.argument.Argument).\n"
              + " Expected:\n" + _infoArgument + "\n"
              + " Found:\n" + _existingArgument);
    }
    // Capacity 19 is 3 contact columns plus the 16 place_* columns. A test against this table
    // fails if any of the 19 columns is missing or has a different NOT NULL flag.
    final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(19);
    // contact_uid is primary-key position 1. Its AUTOINCREMENT keyword is not part of what
    // TableInfo compares.
    _columnsContact.put("contact_uid", new TableInfo.Column("contact_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("contact_hash", new TableInfo.Column("contact_hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("contact_last_checkname", new TableInfo.Column("contact_last_checkname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // place_uid is nullable with position 0 here, unlike in the place table, where it is the NOT
    // NULL primary key. For example, if a migration copied the place DDL into contact with
    // place_uid NOT NULL, this expectation of false would not match and validation would return
    // false at the contact check.
    _columnsContact.put("place_uid", new TableInfo.Column("place_uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_city", new TableInfo.Column("place_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_combined_name", new TableInfo.Column("place_combined_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_favorite_name", new TableInfo.Column("place_favorite_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_full_name", new TableInfo.Column("place_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_privarel_id", new TableInfo.Column("place_privarel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_global_id", new TableInfo.Column("place_global_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_coordinate", new TableInfo.Column("place_coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_transportation_types", new TableInfo.Column("place_transportation_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_transportation_types_uri", new TableInfo.Column("place_transportation_types_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_place_type", new TableInfo.Column("place_place_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_favorite_type", new TableInfo.Column("place_favorite_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_distance", new TableInfo.Column("place_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_time", new TableInfo.Column("place_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsContact.put("place_sort_index", new TableInfo.Column("place_sort_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
    final TableInfo _existingContact = TableInfo.read(db, "contact");
    if (!_infoContact.equals(_existingContact)) {
      return new ValidationResult(false, "contact(de.zenbetro.info.repositories.database.entity.locality.ContactEntity).\n"
              + " Expected:\n" + _infoContact + "\n"
              + " Found:\n" + _existingContact);
    }
    // place_privarel_id, place_favorite_type and place_sort_index are expected NOT NULL, as in the
    // place DDL.
    final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(16);
    // In the place table, place_uid is the primary key at position 1. The other 15 columns follow
    // the same order as the DDL, for 16 in total.
    _columnsPlace.put("place_uid", new TableInfo.Column("place_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_city", new TableInfo.Column("place_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_combined_name", new TableInfo.Column("place_combined_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_favorite_name", new TableInfo.Column("place_favorite_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_full_name", new TableInfo.Column("place_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // true here mirrors the NOT NULL on place_privarel_id in the DDL.
    _columnsPlace.put("place_privarel_id", new TableInfo.Column("place_privarel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_global_id", new TableInfo.Column("place_global_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_coordinate", new TableInfo.Column("place_coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_transportation_types", new TableInfo.Column("place_transportation_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_transportation_types_uri", new TableInfo.Column("place_transportation_types_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_place_type", new TableInfo.Column("place_place_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // place_favorite_type is also expected NOT NULL. Together with place_privarel_id and
    // place_sort_index, that makes three required non-key columns in the place table.
    _columnsPlace.put("place_favorite_type", new TableInfo.Column("place_favorite_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_distance", new TableInfo.Column("place_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPlace.put("place_time", new TableInfo.Column("place_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // place_sort_index completes the set of three NOT NULL non-key columns. The other twelve
    // non-key columns are expected nullable.
    _columnsPlace.put("place_sort_index", new TableInfo.Column("place_sort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPlace = new TableInfo("place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
    final TableInfo _existingPlace = TableInfo.read(db, "place");
    if (!_infoPlace.equals(_existingPlace)) {
      return new ValidationResult(false, "place(de.zenbetro.info.repositories.database.entity.locality.Place).\n"
              + " Expected:\n" + _infoPlace + "\n"
              + " Found:\n" + _existingPlace);
    }
    // All 7 line columns are expected NOT NULL, with line_uid at primary-key position 1. There are
    // no foreign keys or indices to compare.
    final HashMap<String, TableInfo.Column> _columnsLine = new HashMap<String, TableInfo.Column>(7);
    _columnsLine.put("line_uid", new TableInfo.Column("line_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLine.put("line_name", new TableInfo.Column("line_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLine.put("line_id", new TableInfo.Column("line_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLine.put("line_key", new TableInfo.Column("line_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLine.put("line_transportation_type", new TableInfo.Column("line_transportation_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLine.put("line_color", new TableInfo.Column("line_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLine.put("line_sort_index", new TableInfo.Column("line_sort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysLine = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesLine = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoLine = new TableInfo("line", _columnsLine, _foreignKeysLine, _indicesLine);
    final TableInfo _existingLine = TableInfo.read(db, "line");
    if (!_infoLine.equals(_existingLine)) {
      return new ValidationResult(false, "line(de.zenbetro.info.repositories.database.entity.line.FavoriteLine).\n"
              + " Expected:\n" + _infoLine + "\n"
              + " Found:\n" + _existingLine);
    }
    // There are 5 columns, and smex_contact_coordinate is the only nullable one. This matches the
    // DDL exactly.
    final HashMap<String, TableInfo.Column> _columnsSmexContact = new HashMap<String, TableInfo.Column>(5);
    _columnsSmexContact.put("smex_contact_uid", new TableInfo.Column("smex_contact_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexContact.put("smex_contact_epoch_millis", new TableInfo.Column("smex_contact_epoch_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexContact.put("smex_contact_hash", new TableInfo.Column("smex_contact_hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexContact.put("smex_contact_search_context", new TableInfo.Column("smex_contact_search_context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexContact.put("smex_contact_coordinate", new TableInfo.Column("smex_contact_coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSmexContact = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSmexContact = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSmexContact = new TableInfo("smex_contact", _columnsSmexContact, _foreignKeysSmexContact, _indicesSmexContact);
    final TableInfo _existingSmexContact = TableInfo.read(db, "smex_contact");
    if (!_infoSmexContact.equals(_existingSmexContact)) {
      return new ValidationResult(false, "smex_contact(de.zenbetro.info.repositories.database.entity.smex.SmexContact).\n"
              + " Expected:\n" + _infoSmexContact + "\n"
              + " Found:\n" + _existingSmexContact);
    }
    // Capacity 20 is 4 smex_place columns plus the 16 place_* columns.
    final HashMap<String, TableInfo.Column> _columnsSmexPlace = new HashMap<String, TableInfo.Column>(20);
    _columnsSmexPlace.put("smex_place_uid", new TableInfo.Column("smex_place_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("smex_place_epoch_millis", new TableInfo.Column("smex_place_epoch_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("smex_place_search_context", new TableInfo.Column("smex_place_search_context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("smex_place_coordinate", new TableInfo.Column("smex_place_coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // place_uid is NOT NULL but at position 0, because in smex_place it is a plain copied value
    // and smex_place_uid is the key.
    _columnsSmexPlace.put("place_uid", new TableInfo.Column("place_uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_city", new TableInfo.Column("place_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_combined_name", new TableInfo.Column("place_combined_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_favorite_name", new TableInfo.Column("place_favorite_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_full_name", new TableInfo.Column("place_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_privarel_id", new TableInfo.Column("place_privarel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_global_id", new TableInfo.Column("place_global_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_coordinate", new TableInfo.Column("place_coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_transportation_types", new TableInfo.Column("place_transportation_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_transportation_types_uri", new TableInfo.Column("place_transportation_types_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_place_type", new TableInfo.Column("place_place_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_favorite_type", new TableInfo.Column("place_favorite_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_distance", new TableInfo.Column("place_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_time", new TableInfo.Column("place_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmexPlace.put("place_sort_index", new TableInfo.Column("place_sort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSmexPlace = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSmexPlace = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSmexPlace = new TableInfo("smex_place", _columnsSmexPlace, _foreignKeysSmexPlace, _indicesSmexPlace);
    final TableInfo _existingSmexPlace = TableInfo.read(db, "smex_place");
    if (!_infoSmexPlace.equals(_existingSmexPlace)) {
      return new ValidationResult(false, "smex_place(de.zenbetro.info.repositories.database.entity.smex.SmexPlace).\n"
              + " Expected:\n" + _infoSmexPlace + "\n"
              + " Found:\n" + _existingSmexPlace);
    }
    // Two columns. penalty_value is expected nullable, so a penalty row with no value is valid.
    final HashMap<String, TableInfo.Column> _columnsPenalty = new HashMap<String, TableInfo.Column>(2);
    _columnsPenalty.put("penalty_uid", new TableInfo.Column("penalty_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPenalty.put("penalty_value", new TableInfo.Column("penalty_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPenalty = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPenalty = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPenalty = new TableInfo("penalty", _columnsPenalty, _foreignKeysPenalty, _indicesPenalty);
    final TableInfo _existingPenalty = TableInfo.read(db, "penalty");
    if (!_infoPenalty.equals(_existingPenalty)) {
      return new ValidationResult(false, "penalty(de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty).\n"
              + " Expected:\n" + _infoPenalty + "\n"
              + " Found:\n" + _existingPenalty);
    }
    // Capacity 13 is the 9 announcement columns plus the 4 copied time-range columns. The copied
    // columns are compared as ordinary columns of this table.
    final HashMap<String, TableInfo.Column> _columnsAnnouncement = new HashMap<String, TableInfo.Column>(13);
    _columnsAnnouncement.put("announcement_uid", new TableInfo.Column("announcement_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_description", new TableInfo.Column("announcement_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_last_modified", new TableInfo.Column("announcement_last_modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_privarel_id", new TableInfo.Column("announcement_privarel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_version", new TableInfo.Column("announcement_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_summary", new TableInfo.Column("announcement_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_planned", new TableInfo.Column("announcement_planned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_reason", new TableInfo.Column("announcement_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_broadcast_relevant", new TableInfo.Column("announcement_broadcast_relevant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The copied time-range uid and announcement id are both expected NOT NULL at position 0,
    // unlike in announcement_time_range, where the uid is primary-key position 1.
    _columnsAnnouncement.put("announcement_time_range_uid", new TableInfo.Column("announcement_time_range_uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_time_range_announcement_id", new TableInfo.Column("announcement_time_range_announcement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_time_range_begin", new TableInfo.Column("announcement_time_range_begin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncement.put("announcement_time_range_end", new TableInfo.Column("announcement_time_range_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAnnouncement = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAnnouncement = new TableInfo("announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
    final TableInfo _existingAnnouncement = TableInfo.read(db, "announcement");
    if (!_infoAnnouncement.equals(_existingAnnouncement)) {
      return new ValidationResult(false, "announcement(de.zenbetro.info.repositories.database.entity.announcement.AnnouncementEntity).\n"
              + " Expected:\n" + _infoAnnouncement + "\n"
              + " Found:\n" + _existingAnnouncement);
    }
    // Capacity 45 is 4 location columns, 9 service_* columns, 16 beginplace_* columns and 16
    // endplace_* columns (4 + 9 + 16 + 16). Apart from the first four columns, all are expected
    // nullable.
    final HashMap<String, TableInfo.Column> _columnsAnnouncementLocation = new HashMap<String, TableInfo.Column>(45);
    _columnsAnnouncementLocation.put("announcement_location_uid", new TableInfo.Column("announcement_location_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("announcement_location_announcement_id", new TableInfo.Column("announcement_location_announcement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("announcement_location_type", new TableInfo.Column("announcement_location_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("announcement_location_both_directions", new TableInfo.Column("announcement_location_both_directions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The nine service_* columns are all nullable. A location with no service stores null in every
    // one of them.
    _columnsAnnouncementLocation.put("service_uid", new TableInfo.Column("service_uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("service_name", new TableInfo.Column("service_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("service_transportation_type", new TableInfo.Column("service_transportation_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("service_line_id", new TableInfo.Column("service_line_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("service_line_key", new TableInfo.Column("service_line_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("service_origin", new TableInfo.Column("service_origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("service_direction", new TableInfo.Column("service_direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("service_direction_id", new TableInfo.Column("service_direction_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("service_color", new TableInfo.Column("service_color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The beginplace_* group repeats the 16 place columns, all nullable, including uid, privarel
    // id, favorite type and sort index, which are required in the place table.
    _columnsAnnouncementLocation.put("beginplace_uid", new TableInfo.Column("beginplace_uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_name", new TableInfo.Column("beginplace_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_city", new TableInfo.Column("beginplace_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_combined_name", new TableInfo.Column("beginplace_combined_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_favorite_name", new TableInfo.Column("beginplace_favorite_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_full_name", new TableInfo.Column("beginplace_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_privarel_id", new TableInfo.Column("beginplace_privarel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_global_id", new TableInfo.Column("beginplace_global_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_coordinate", new TableInfo.Column("beginplace_coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_transportation_types", new TableInfo.Column("beginplace_transportation_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_transportation_types_uri", new TableInfo.Column("beginplace_transportation_types_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_place_type", new TableInfo.Column("beginplace_place_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_favorite_type", new TableInfo.Column("beginplace_favorite_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_distance", new TableInfo.Column("beginplace_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_time", new TableInfo.Column("beginplace_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("beginplace_sort_index", new TableInfo.Column("beginplace_sort_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The endplace_* group mirrors beginplace_* column for column, again all nullable.
    _columnsAnnouncementLocation.put("endplace_uid", new TableInfo.Column("endplace_uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_name", new TableInfo.Column("endplace_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_city", new TableInfo.Column("endplace_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_combined_name", new TableInfo.Column("endplace_combined_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_favorite_name", new TableInfo.Column("endplace_favorite_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_full_name", new TableInfo.Column("endplace_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_privarel_id", new TableInfo.Column("endplace_privarel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_global_id", new TableInfo.Column("endplace_global_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_coordinate", new TableInfo.Column("endplace_coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_transportation_types", new TableInfo.Column("endplace_transportation_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_transportation_types_uri", new TableInfo.Column("endplace_transportation_types_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_place_type", new TableInfo.Column("endplace_place_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_favorite_type", new TableInfo.Column("endplace_favorite_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_distance", new TableInfo.Column("endplace_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_time", new TableInfo.Column("endplace_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLocation.put("endplace_sort_index", new TableInfo.Column("endplace_sort_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // This table has exactly one foreign key to compare. A second constraint in the DDL, or a
    // missing one, would make the sets unequal.
    final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncementLocation = new HashSet<TableInfo.ForeignKey>(1);
    // The constructor order is referenced table, ON DELETE action, ON UPDATE action, child
    // columns, then parent columns. So "CASCADE" here is the delete rule and "NO ACTION" is the
    // update rule, matching the DDL clause.
    _foreignKeysAnnouncementLocation.add(new TableInfo.ForeignKey("announcement", "CASCADE", "NO ACTION", Arrays.asList("announcement_location_announcement_id"), Arrays.asList("announcement_uid")));
    final HashSet<TableInfo.Index> _indicesAnnouncementLocation = new HashSet<TableInfo.Index>(1);
    // The index arguments are name, unique flag, columns, and per-column order. false means
    // non-unique, and "ASC" matches the default order of the CREATE INDEX statement.
    _indicesAnnouncementLocation.add(new TableInfo.Index("index_announcement_location_announcement_location_announcement_id", false, Arrays.asList("announcement_location_announcement_id"), Arrays.asList("ASC")));
    final TableInfo _infoAnnouncementLocation = new TableInfo("announcement_location", _columnsAnnouncementLocation, _foreignKeysAnnouncementLocation, _indicesAnnouncementLocation);
    final TableInfo _existingAnnouncementLocation = TableInfo.read(db, "announcement_location");
    if (!_infoAnnouncementLocation.equals(_existingAnnouncementLocation)) {
      return new ValidationResult(false, "announcement_location(de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation).\n"
              + " Expected:\n" + _infoAnnouncementLocation + "\n"
              + " Found:\n" + _existingAnnouncementLocation);
    }
    // The separate time-range table has 4 columns. Its uid is primary-key position 1 and its
    // announcement_id is NOT NULL.
    final HashMap<String, TableInfo.Column> _columnsAnnouncementTimeRange = new HashMap<String, TableInfo.Column>(4);
    _columnsAnnouncementTimeRange.put("announcement_time_range_uid", new TableInfo.Column("announcement_time_range_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementTimeRange.put("announcement_time_range_announcement_id", new TableInfo.Column("announcement_time_range_announcement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementTimeRange.put("announcement_time_range_begin", new TableInfo.Column("announcement_time_range_begin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementTimeRange.put("announcement_time_range_end", new TableInfo.Column("announcement_time_range_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncementTimeRange = new HashSet<TableInfo.ForeignKey>(1);
    // This is the same cascade-on-delete, no-action-on-update foreign key to
    // announcement.announcement_uid as the location table uses.
    _foreignKeysAnnouncementTimeRange.add(new TableInfo.ForeignKey("announcement", "CASCADE", "NO ACTION", Arrays.asList("announcement_time_range_announcement_id"), Arrays.asList("announcement_uid")));
    final HashSet<TableInfo.Index> _indicesAnnouncementTimeRange = new HashSet<TableInfo.Index>(1);
    _indicesAnnouncementTimeRange.add(new TableInfo.Index("index_announcement_time_range_announcement_time_range_announcement_id", false, Arrays.asList("announcement_time_range_announcement_id"), Arrays.asList("ASC")));
    final TableInfo _infoAnnouncementTimeRange = new TableInfo("announcement_time_range", _columnsAnnouncementTimeRange, _foreignKeysAnnouncementTimeRange, _indicesAnnouncementTimeRange);
    final TableInfo _existingAnnouncementTimeRange = TableInfo.read(db, "announcement_time_range");
    if (!_infoAnnouncementTimeRange.equals(_existingAnnouncementTimeRange)) {
      return new ValidationResult(false, "announcement_time_range(de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange).\n"
              + " Expected:\n" + _infoAnnouncementTimeRange + "\n"
              + " Found:\n" + _existingAnnouncementTimeRange);
    }
    // All 4 link columns are expected NOT NULL, so a null label or URL in the database fails the
    // check.
    final HashMap<String, TableInfo.Column> _columnsAnnouncementLink = new HashMap<String, TableInfo.Column>(4);
    _columnsAnnouncementLink.put("announcement_link_uid", new TableInfo.Column("announcement_link_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLink.put("announcement_link_announcement_id", new TableInfo.Column("announcement_link_announcement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLink.put("announcement_link_label", new TableInfo.Column("announcement_link_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementLink.put("announcement_link_url", new TableInfo.Column("announcement_link_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncementLink = new HashSet<TableInfo.ForeignKey>(1);
    // This foreign key is checked like the other two announcement children, with the delete rule
    // first.
    _foreignKeysAnnouncementLink.add(new TableInfo.ForeignKey("announcement", "CASCADE", "NO ACTION", Arrays.asList("announcement_link_announcement_id"), Arrays.asList("announcement_uid")));
    final HashSet<TableInfo.Index> _indicesAnnouncementLink = new HashSet<TableInfo.Index>(1);
    _indicesAnnouncementLink.add(new TableInfo.Index("index_announcement_link_announcement_link_announcement_id", false, Arrays.asList("announcement_link_announcement_id"), Arrays.asList("ASC")));
    final TableInfo _infoAnnouncementLink = new TableInfo("announcement_link", _columnsAnnouncementLink, _foreignKeysAnnouncementLink, _indicesAnnouncementLink);
    final TableInfo _existingAnnouncementLink = TableInfo.read(db, "announcement_link");
    if (!_infoAnnouncementLink.equals(_existingAnnouncementLink)) {
      return new ValidationResult(false, "announcement_link(de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink).\n"
              + " Expected:\n" + _infoAnnouncementLink + "\n"
              + " Found:\n" + _existingAnnouncementLink);
    }
    // This table has no foreign keys or indices. Only the uid and the privarel id are required out
    // of its 6 columns.
    final HashMap<String, TableInfo.Column> _columnsAnnouncementRead = new HashMap<String, TableInfo.Column>(6);
    _columnsAnnouncementRead.put("announcement_read_uid", new TableInfo.Column("announcement_read_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementRead.put("announcement_read_privarel_id", new TableInfo.Column("announcement_read_privarel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementRead.put("announcement_read_version", new TableInfo.Column("announcement_read_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementRead.put("announcement_read_time_range_begin", new TableInfo.Column("announcement_read_time_range_begin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementRead.put("announcement_read_time_range_end", new TableInfo.Column("announcement_read_time_range_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAnnouncementRead.put("announcement_read_last_modified", new TableInfo.Column("announcement_read_last_modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncementRead = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAnnouncementRead = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAnnouncementRead = new TableInfo("announcement_read", _columnsAnnouncementRead, _foreignKeysAnnouncementRead, _indicesAnnouncementRead);
    final TableInfo _existingAnnouncementRead = TableInfo.read(db, "announcement_read");
    if (!_infoAnnouncementRead.equals(_existingAnnouncementRead)) {
      return new ValidationResult(false, "announcement_read(de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead).\n"
              + " Expected:\n" + _infoAnnouncementRead + "\n"
              + " Found:\n" + _existingAnnouncementRead);
    }
    // Capacity 19 is 3 tooltip columns plus the 16 place_* columns. The NOT NULL pattern for the
    // place_* columns matches the place and smex_place tables, not contact.
    final HashMap<String, TableInfo.Column> _columnsFavoriteTooltip = new HashMap<String, TableInfo.Column>(19);
    _columnsFavoriteTooltip.put("favorite_tooltip_uid", new TableInfo.Column("favorite_tooltip_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("favorite_tooltip_count", new TableInfo.Column("favorite_tooltip_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("favorite_tooltip_acknowledged", new TableInfo.Column("favorite_tooltip_acknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // place_uid is NOT NULL but not a key here, as in smex_place.
    _columnsFavoriteTooltip.put("place_uid", new TableInfo.Column("place_uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_city", new TableInfo.Column("place_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_combined_name", new TableInfo.Column("place_combined_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_favorite_name", new TableInfo.Column("place_favorite_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_full_name", new TableInfo.Column("place_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_privarel_id", new TableInfo.Column("place_privarel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_global_id", new TableInfo.Column("place_global_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_coordinate", new TableInfo.Column("place_coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_transportation_types", new TableInfo.Column("place_transportation_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_transportation_types_uri", new TableInfo.Column("place_transportation_types_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_place_type", new TableInfo.Column("place_place_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_favorite_type", new TableInfo.Column("place_favorite_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_distance", new TableInfo.Column("place_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_time", new TableInfo.Column("place_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFavoriteTooltip.put("place_sort_index", new TableInfo.Column("place_sort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteTooltip = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesFavoriteTooltip = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoFavoriteTooltip = new TableInfo("favorite_tooltip", _columnsFavoriteTooltip, _foreignKeysFavoriteTooltip, _indicesFavoriteTooltip);
    final TableInfo _existingFavoriteTooltip = TableInfo.read(db, "favorite_tooltip");
    if (!_infoFavoriteTooltip.equals(_existingFavoriteTooltip)) {
      return new ValidationResult(false, "favorite_tooltip(de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip).\n"
              + " Expected:\n" + _infoFavoriteTooltip + "\n"
              + " Found:\n" + _existingFavoriteTooltip);
    }
    // The release-notes tooltip has 8 columns, and only title and description are expected
    // nullable.
    final HashMap<String, TableInfo.Column> _columnsReleaseNotesTooltip = new HashMap<String, TableInfo.Column>(8);
    _columnsReleaseNotesTooltip.put("release_notes_tooltip_uid", new TableInfo.Column("release_notes_tooltip_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReleaseNotesTooltip.put("release_notes_tooltip_id", new TableInfo.Column("release_notes_tooltip_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReleaseNotesTooltip.put("release_notes_tooltip_version", new TableInfo.Column("release_notes_tooltip_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReleaseNotesTooltip.put("release_notes_tooltip_enabled", new TableInfo.Column("release_notes_tooltip_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReleaseNotesTooltip.put("release_notes_tooltip_title", new TableInfo.Column("release_notes_tooltip_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReleaseNotesTooltip.put("release_notes_tooltip_description", new TableInfo.Column("release_notes_tooltip_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReleaseNotesTooltip.put("release_notes_tooltip_url", new TableInfo.Column("release_notes_tooltip_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReleaseNotesTooltip.put("release_notes_tooltip_acknowledged", new TableInfo.Column("release_notes_tooltip_acknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysReleaseNotesTooltip = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesReleaseNotesTooltip = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoReleaseNotesTooltip = new TableInfo("release_notes_tooltip", _columnsReleaseNotesTooltip, _foreignKeysReleaseNotesTooltip, _indicesReleaseNotesTooltip);
    final TableInfo _existingReleaseNotesTooltip = TableInfo.read(db, "release_notes_tooltip");
    if (!_infoReleaseNotesTooltip.equals(_existingReleaseNotesTooltip)) {
      return new ValidationResult(false, "release_notes_tooltip(de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip).\n"
              + " Expected:\n" + _infoReleaseNotesTooltip + "\n"
              + " Found:\n" + _existingReleaseNotesTooltip);
    }
    // Capacity 22 is 6 bookmark columns plus the 16 viaplace_* columns, all of the latter
    // nullable. There are no foreign keys because this table is the parent side.
    final HashMap<String, TableInfo.Column> _columnsBookmarkedConnection = new HashMap<String, TableInfo.Column>(22);
    _columnsBookmarkedConnection.put("bookmarked_connection_uid", new TableInfo.Column("bookmarked_connection_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("bookmarked_connection_model", new TableInfo.Column("bookmarked_connection_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("bookmarked_connection_search_date_time_is_departure", new TableInfo.Column("bookmarked_connection_search_date_time_is_departure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("bookmarked_connection_search_penalties", new TableInfo.Column("bookmarked_connection_search_penalties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("bookmarked_connection_last_update_time", new TableInfo.Column("bookmarked_connection_last_update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The planned-data hash is NOT NULL and is not part of the primary key. Its uniqueness is
    // checked through the index below, not through the column itself.
    _columnsBookmarkedConnection.put("bookmarked_connection_planned_data_hash", new TableInfo.Column("bookmarked_connection_planned_data_hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_uid", new TableInfo.Column("viaplace_uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_name", new TableInfo.Column("viaplace_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_city", new TableInfo.Column("viaplace_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_combined_name", new TableInfo.Column("viaplace_combined_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_favorite_name", new TableInfo.Column("viaplace_favorite_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_full_name", new TableInfo.Column("viaplace_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_privarel_id", new TableInfo.Column("viaplace_privarel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_global_id", new TableInfo.Column("viaplace_global_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_coordinate", new TableInfo.Column("viaplace_coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_transportation_types", new TableInfo.Column("viaplace_transportation_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_transportation_types_uri", new TableInfo.Column("viaplace_transportation_types_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_place_type", new TableInfo.Column("viaplace_place_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_favorite_type", new TableInfo.Column("viaplace_favorite_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_distance", new TableInfo.Column("viaplace_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_time", new TableInfo.Column("viaplace_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnection.put("viaplace_sort_index", new TableInfo.Column("viaplace_sort_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedConnection = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBookmarkedConnection = new HashSet<TableInfo.Index>(1);
    // Here the unique flag is true. If the DDL index were created without UNIQUE, this table would
    // fail validation, and the reminder table's foreign key to this column would also stop working
    // in SQLite.
    _indicesBookmarkedConnection.add(new TableInfo.Index("index_bookmarked_connection_bookmarked_connection_planned_data_hash", true, Arrays.asList("bookmarked_connection_planned_data_hash"), Arrays.asList("ASC")));
    final TableInfo _infoBookmarkedConnection = new TableInfo("bookmarked_connection", _columnsBookmarkedConnection, _foreignKeysBookmarkedConnection, _indicesBookmarkedConnection);
    final TableInfo _existingBookmarkedConnection = TableInfo.read(db, "bookmarked_connection");
    if (!_infoBookmarkedConnection.equals(_existingBookmarkedConnection)) {
      return new ValidationResult(false, "bookmarked_connection(de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity).\n"
              + " Expected:\n" + _infoBookmarkedConnection + "\n"
              + " Found:\n" + _existingBookmarkedConnection);
    }
    // The reminder table has 5 columns, all NOT NULL, with its uid at primary-key position 1.
    final HashMap<String, TableInfo.Column> _columnsBookmarkedConnectionReminder = new HashMap<String, TableInfo.Column>(5);
    _columnsBookmarkedConnectionReminder.put("bookmarked_connection_reminder_uid", new TableInfo.Column("bookmarked_connection_reminder_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnectionReminder.put("bookmarked_connection_reminder_planned_data_hash", new TableInfo.Column("bookmarked_connection_reminder_planned_data_hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnectionReminder.put("bookmarked_connection_reminder_minutes_prior_start", new TableInfo.Column("bookmarked_connection_reminder_minutes_prior_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnectionReminder.put("bookmarked_connection_reminder_minutes_prior_change", new TableInfo.Column("bookmarked_connection_reminder_minutes_prior_change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnectionReminder.put("bookmarked_connection_reminder_enabled", new TableInfo.Column("bookmarked_connection_reminder_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedConnectionReminder = new HashSet<TableInfo.ForeignKey>(1);
    // The parent column is bookmarked_connection_planned_data_hash, not the uid, so the expected
    // foreign key must name that column exactly as the DDL does.
    _foreignKeysBookmarkedConnectionReminder.add(new TableInfo.ForeignKey("bookmarked_connection", "CASCADE", "NO ACTION", Arrays.asList("bookmarked_connection_reminder_planned_data_hash"), Arrays.asList("bookmarked_connection_planned_data_hash")));
    final HashSet<TableInfo.Index> _indicesBookmarkedConnectionReminder = new HashSet<TableInfo.Index>(1);
    // This child-side index is non-unique, unlike the parent's unique index on the same hash
    // values.
    _indicesBookmarkedConnectionReminder.add(new TableInfo.Index("index_bookmarked_connection_reminder_bookmarked_connection_reminder_planned_data_hash", false, Arrays.asList("bookmarked_connection_reminder_planned_data_hash"), Arrays.asList("ASC")));
    final TableInfo _infoBookmarkedConnectionReminder = new TableInfo("bookmarked_connection_reminder", _columnsBookmarkedConnectionReminder, _foreignKeysBookmarkedConnectionReminder, _indicesBookmarkedConnectionReminder);
    final TableInfo _existingBookmarkedConnectionReminder = TableInfo.read(db, "bookmarked_connection_reminder");
    if (!_infoBookmarkedConnectionReminder.equals(_existingBookmarkedConnectionReminder)) {
      return new ValidationResult(false, "bookmarked_connection_reminder(de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder).\n"
              + " Expected:\n" + _infoBookmarkedConnectionReminder + "\n"
              + " Found:\n" + _existingBookmarkedConnectionReminder);
    }
    // All 3 columns are required, and there are no keys beyond the uid. The name uses the plural
    // "connections", which must match the DDL spelling.
    final HashMap<String, TableInfo.Column> _columnsBookmarkedConnectionsTooltip = new HashMap<String, TableInfo.Column>(3);
    _columnsBookmarkedConnectionsTooltip.put("bookmarked_connections_tooltip_uid", new TableInfo.Column("bookmarked_connections_tooltip_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnectionsTooltip.put("bookmarked_connections_tooltip_hash", new TableInfo.Column("bookmarked_connections_tooltip_hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkedConnectionsTooltip.put("bookmarked_connections_tooltip_date", new TableInfo.Column("bookmarked_connections_tooltip_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedConnectionsTooltip = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBookmarkedConnectionsTooltip = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBookmarkedConnectionsTooltip = new TableInfo("bookmarked_connections_tooltip", _columnsBookmarkedConnectionsTooltip, _foreignKeysBookmarkedConnectionsTooltip, _indicesBookmarkedConnectionsTooltip);
    final TableInfo _existingBookmarkedConnectionsTooltip = TableInfo.read(db, "bookmarked_connections_tooltip");
    if (!_infoBookmarkedConnectionsTooltip.equals(_existingBookmarkedConnectionsTooltip)) {
      return new ValidationResult(false, "bookmarked_connections_tooltip(de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip).\n"
              + " Expected:\n" + _infoBookmarkedConnectionsTooltip + "\n"
              + " Found:\n" + _existingBookmarkedConnectionsTooltip);
    }
    // The permission tooltip has 3 NOT NULL columns and no foreign keys or indices.
    final HashMap<String, TableInfo.Column> _columnsPermissionTooltip = new HashMap<String, TableInfo.Column>(3);
    _columnsPermissionTooltip.put("permission_tooltip_uid", new TableInfo.Column("permission_tooltip_uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissionTooltip.put("permission_tooltip_acknowledged", new TableInfo.Column("permission_tooltip_acknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissionTooltip.put("permission_tooltip_type", new TableInfo.Column("permission_tooltip_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPermissionTooltip = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPermissionTooltip = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPermissionTooltip = new TableInfo("permission_tooltip", _columnsPermissionTooltip, _foreignKeysPermissionTooltip, _indicesPermissionTooltip);
    final TableInfo _existingPermissionTooltip = TableInfo.read(db, "permission_tooltip");
    if (!_infoPermissionTooltip.equals(_existingPermissionTooltip)) {
      return new ValidationResult(false, "permission_tooltip(de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip).\n"
              + " Expected:\n" + _infoPermissionTooltip + "\n"
              + " Found:\n" + _existingPermissionTooltip);
    }
    // The alarm-info table has 3 columns and no auto-increment uid. Its identity is the two-column
    // primary key checked below.
    final HashMap<String, TableInfo.Column> _columnsBookmarkedConnectionNotificationAlarmInfo = new HashMap<String, TableInfo.Column>(3);
    // Position 1 makes the hash the first column of the composite key, matching its first place in
    // PRIMARY KEY(hash, time) in the DDL.
    _columnsBookmarkedConnectionNotificationAlarmInfo.put("bookmarked_connection_notification_alarm_info_planned_data_hash", new TableInfo.Column("bookmarked_connection_notification_alarm_info_planned_data_hash", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    // Position 2 is the step time, the second key column. Swapping the key order in the DDL would
    // swap these positions and fail validation.
    _columnsBookmarkedConnectionNotificationAlarmInfo.put("bookmarked_connection_notification_alarm_info_step_start_or_dest_time", new TableInfo.Column("bookmarked_connection_notification_alarm_info_step_start_or_dest_time", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    // Position 0 shows this column is not part of the key. It is still required to be NOT NULL.
    _columnsBookmarkedConnectionNotificationAlarmInfo.put("bookmarked_connection_notification_alarm_info_alarm_triggered", new TableInfo.Column("bookmarked_connection_notification_alarm_info_alarm_triggered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedConnectionNotificationAlarmInfo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBookmarkedConnectionNotificationAlarmInfo = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBookmarkedConnectionNotificationAlarmInfo = new TableInfo("bookmarked_connection_notification_alarm_info", _columnsBookmarkedConnectionNotificationAlarmInfo, _foreignKeysBookmarkedConnectionNotificationAlarmInfo, _indicesBookmarkedConnectionNotificationAlarmInfo);
    final TableInfo _existingBookmarkedConnectionNotificationAlarmInfo = TableInfo.read(db, "bookmarked_connection_notification_alarm_info");
    if (!_infoBookmarkedConnectionNotificationAlarmInfo.equals(_existingBookmarkedConnectionNotificationAlarmInfo)) {
      return new ValidationResult(false, "bookmarked_connection_notification_alarm_info(de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo).\n"
              + " Expected:\n" + _infoBookmarkedConnectionNotificationAlarmInfo + "\n"
              + " Found:\n" + _existingBookmarkedConnectionNotificationAlarmInfo);
    }
    // This line is reached only when all nineteen tables matched. The null message signals to Room
    // that no error text is needed.
    return new ValidationResult(true, null);
  }
}
