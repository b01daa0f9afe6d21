/*
 * Opens the app's Room database and hands out its data access objects. createOpenHelper wires
 * HvvDatabaseSchemaDelegate into the SQLite open helper. The static helpers below let that
 * delegate attach the opened connection, start the invalidation tracker and read the registered
 * callbacks. The tracker watches the tables in TABLES, the same list clearAllTables empties, and
 * each accessor builds its object on first use and keeps it for the life of this instance.
 */
package de.zenbetro.info.repositories.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.argument.ArgumentSource;
import app.bookmark.db.BookmarkDao;
import app.bookmark.db.BookmarkedConnectionDao;
import app.bookmark.db.BookmarkedConnectionNotificationAlarmDao;
import app.bookmark.db.BookmarkedConnectionReminderDao;
import app.bookmark.db.ListQuery;
import app.bookmark.db.ReminderDao;
import app.database.favorites.FavoriteLineDao;
import app.helpers.SmexContactDao;
import app.helpers.SmexPlaceDao;
import app.penalty.PenaltyDaoImpl;
import app.places.ContactDao;
import app.places.PlaceDao;
import app.tooltip.FavoriteTooltipDao;
import app.tooltip.PermissionTooltipDao;
import app.tooltip.ReleaseNotesTooltipDao;
import app.tooltip.TooltipDao;
import database.DatabaseAccess;
import db.schema.HvvDatabaseSchemaDelegate;

import java.util.HashMap;
import java.util.List;

/**
 * The database class Room.databaseBuilder looks up by name (HvvDatabaseImpl + "_Impl"). The build runs
 * no Room annotation processor, so this is the form it would generate: the open helper over
 * HvvDatabaseSchemaDelegate, the invalidation tracker over every table, and one lazily made DAO each.
 */
public final class HvvDatabaseImpl_Impl extends HvvDatabaseImpl {
  /**
   * Both the invalidation tracker and clearAllTables use this list; clearAllTables walks it from
   * the end.
   */
  private static final String[] TABLES = {"argument", "contact", "place", "line", "smex_contact", "smex_place",
      "penalty", "announcement", "announcement_location", "announcement_time_range", "announcement_link",
      "announcement_read", "favorite_tooltip", "release_notes_tooltip", "bookmarked_connection",
      "bookmarked_connection_reminder", "bookmarked_connections_tooltip", "permission_tooltip",
      "bookmarked_connection_notification_alarm_info"};

  /**
   * The DAO fields are volatile so that the double-checked creation in the accessors publishes a
   * fully built object to other threads.
   */
  private volatile ArgumentSource argumentDao;
  private volatile PlaceDao placeDao;
  private volatile ContactDao contactDao;
  private volatile SmexPlaceDao smexPlaceDao;
  private volatile SmexContactDao smexContactDao;
  private volatile FavoriteLineDao lineDao;
  private volatile PenaltyDaoImpl penaltyDao;
  private volatile FavoriteTooltipDao tooltipDao;
  private volatile PermissionTooltipDao permissionTooltipDao;
  private volatile ReleaseNotesTooltipDao releaseNotesTooltipDao;
  private volatile TooltipDao bookmarkedConnectionsTooltipDao;
  private volatile BookmarkDao bookmarkDao;
  private volatile ReminderDao reminderDao;
  private volatile ListQuery alarmInfoDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The same hash is passed as identity and legacy hash; RoomOpenHelper compares it with the
    // hash stored in the database file when it opens.
    final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config,
        new HvvDatabaseSchemaDelegate(this), "740d0c3baf5419ba8d5111e52b65632e", "740d0c3baf5419ba8d5111e52b65632e");
    // A null config.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(callback).build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables and no views; only the named tables are observed.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so deleting a parent row before its children cannot
      // fail partway.
      db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      for (int i = TABLES.length - 1; i >= 0; i--) {
        db.execSQL("DELETE FROM `" + TABLES[i] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended, so the deletions are written from the write-ahead
      // log into the main file.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, for example when the caller had already opened
      // one.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  /** The schema delegate attaches the opened database through these, as Room's generated code does. */
  public static void assignDatabase(final HvvDatabaseImpl_Impl database, final SupportSQLiteDatabase db) {
    // Room's queries run on this connection once it is set.
    database.mDatabase = db;
  }

  /** Room's tracker setup is protected: the delegate, outside the database class, starts it through here. */
  public static void initInvalidationTracker(final HvvDatabaseImpl_Impl database, final SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  /**
   * All three hooks return the same list of callbacks registered on the builder.
   */
  public static List<? extends RoomDatabase.Callback> callbacksForOpen(final HvvDatabaseImpl_Impl database) {
    return database.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksForCreate(final HvvDatabaseImpl_Impl database) {
    return database.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksForDestructiveMigration(final HvvDatabaseImpl_Impl database) {
    return database.mCallbacks;
  }

  @Override
  public ArgumentSource getDatabase() {
    // The first check skips the lock once the object exists. The second, under the lock, stops two
    // threads that both saw null from creating two instances.
    if (argumentDao == null) synchronized (this) { if (argumentDao == null) argumentDao = new DatabaseAccess(this); }
    return argumentDao;
  }

  @Override
  public PlaceDao placeDao() {
    if (placeDao == null) synchronized (this) { if (placeDao == null) placeDao = new PlaceDao(this); }
    return placeDao;
  }

  @Override
  public ContactDao contactDao() {
    if (contactDao == null) synchronized (this) { if (contactDao == null) contactDao = new ContactDao(this); }
    return contactDao;
  }

  @Override
  public SmexPlaceDao smexPlaceDao() {
    if (smexPlaceDao == null) synchronized (this) { if (smexPlaceDao == null) smexPlaceDao = new SmexPlaceDao(this); }
    return smexPlaceDao;
  }

  @Override
  public SmexContactDao smexContactDao() {
    if (smexContactDao == null) synchronized (this) { if (smexContactDao == null) smexContactDao = new SmexContactDao(this); }
    return smexContactDao;
  }

  @Override
  public FavoriteLineDao lineDao() {
    if (lineDao == null) synchronized (this) { if (lineDao == null) lineDao = new FavoriteLineDao(this); }
    return lineDao;
  }

  @Override
  public PenaltyDaoImpl penaltyDao() {
    if (penaltyDao == null) synchronized (this) { if (penaltyDao == null) penaltyDao = new PenaltyDaoImpl(this); }
    return penaltyDao;
  }

  @Override
  public FavoriteTooltipDao tooltipDao() {
    if (tooltipDao == null) synchronized (this) { if (tooltipDao == null) tooltipDao = new FavoriteTooltipDao(this); }
    return tooltipDao;
  }

  @Override
  public PermissionTooltipDao permissionTooltipDao() {
    if (permissionTooltipDao == null) synchronized (this) { if (permissionTooltipDao == null) permissionTooltipDao = new PermissionTooltipDao(this); }
    return permissionTooltipDao;
  }

  @Override
  public ReleaseNotesTooltipDao releaseNotesTooltipDao() {
    if (releaseNotesTooltipDao == null) synchronized (this) { if (releaseNotesTooltipDao == null) releaseNotesTooltipDao = new ReleaseNotesTooltipDao(this); }
    return releaseNotesTooltipDao;
  }

  @Override
  public TooltipDao bookmarkedConnectionsTooltipDao() {
    if (bookmarkedConnectionsTooltipDao == null) synchronized (this) { if (bookmarkedConnectionsTooltipDao == null) bookmarkedConnectionsTooltipDao = new TooltipDao(this); }
    return bookmarkedConnectionsTooltipDao;
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // The accessor is declared as BookmarkDao but returns a BookmarkedConnectionDao.
    if (bookmarkDao == null) synchronized (this) { if (bookmarkDao == null) bookmarkDao = new BookmarkedConnectionDao(this); }
    return bookmarkDao;
  }

  @Override
  public ReminderDao reminderDao() {
    // The accessor is declared as ReminderDao and backed by BookmarkedConnectionReminderDao.
    if (reminderDao == null) synchronized (this) { if (reminderDao == null) reminderDao = new BookmarkedConnectionReminderDao(this); }
    return reminderDao;
  }

  @Override
  public ListQuery alarmInfoDao() {
    // The accessor is declared as ListQuery and backed by
    // BookmarkedConnectionNotificationAlarmDao.
    if (alarmInfoDao == null) synchronized (this) { if (alarmInfoDao == null) alarmInfoDao = new BookmarkedConnectionNotificationAlarmDao(this); }
    return alarmInfoDao;
  }
}
