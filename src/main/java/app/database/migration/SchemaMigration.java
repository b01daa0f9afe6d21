/*
 * Defines one Room migration class whose integer step picks both the pair of database versions it
 * covers and the SQL it runs. The constructor looks up the start and end versions in two parallel
 * switch tables and hands them to Migration, and migrate later switches on the same step to pick
 * its statements, so the two tables and the case list must stay aligned. The steps form chains of
 * consecutive versions: 1 to 5, 5 to 10, 10 to 19, then 19 to 5070001, 5070001 to 5090003 and
 * 5090004 to 5090101. Room can join instances whose end version equals another's start. Each case
 * only issues SQL on the given database: it adds columns, creates tables, or rebuilds a table by
 * copying it into a tmp_ table, dropping the old one and renaming the copy.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import java.io.Closeable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * One instance serves one step, so every version hop Room needs is a separate instance built with
 * that step's number; steps 0 to 26 each have their own version pair.
 */
public final class SchemaMigration extends Migration {
    // selects which of the schema steps this instance performs
    public final int step;

    /**
     * Sets the version pair before the step field is stored, because the super call must come
     * first in a Java constructor.
     */
    public SchemaMigration(int step) {
        // Uses static lookups rather than the field, since the field cannot be read before super
        // returns; for example step 14 yields start 5070001 and end 5080001.
        super(startVersion(step), endVersion(step));
        // migrate reads this value again on every call, so it must match the number that produced
        // the version pair above.
        this.step = step;
    }

    /**
     * Maps a step to the version a database must have for this migration to apply; within each
     * chain the start of step n+1 equals the end of step n, for example step 11 ends at 3 and step
     * 12 starts at 3.
     */
    private static int startVersion(int step) {
        // Steps 0 to 9 start at 10 through 19, steps 10 to 13 start at 1 through 4, steps 14 to 21
        // start in the 5070001 series, and steps 22 to 26 start at 5 through 9.
        switch (step) {
            case 0:
                return 10;
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
                return 15;
            case 6:
                return 16;
            case 7:
                return 17;
            case 8:
                return 18;
            case 9:
                return 19;
            case 10:
                return 1;
            case 11:
                return 2;
            case 12:
                return 3;
            case 13:
                return 4;
            case 14:
                return 5070001;
            case 15:
                return 5080001;
            case 16:
                return 5080002;
            case 17:
                return 5080003;
            case 18:
                return 5090001;
            case 19:
                return 5090002;
            case 20:
                return 5090004;
            case 21:
                return 5090005;
            case 22:
                return 5;
            case 23:
                return 6;
            case 24:
                return 7;
            case 25:
                return 8;
            case 26:
                return 9;
            // Any step outside 0 to 26 falls here and gets 10, the same start version as step 0.
            default:
                return 10;
        }
    }

    /**
     * Maps a step to the version the database has after migrate runs; step 9 ends at 5070001,
     * which is where step 14 starts, so it links the two-digit chain to the seven-digit one.
     */
    private static int endVersion(int step) {
        switch (step) {
            case 0:
                return 11;
            case 1:
                return 12;
            case 2:
                return 13;
            case 3:
                return 14;
            case 4:
                return 15;
            case 5:
                return 16;
            case 6:
                return 17;
            case 7:
                return 18;
            case 8:
                return 19;
            case 9:
                return 5070001;
            case 10:
                return 2;
            case 11:
                return 3;
            case 12:
                return 4;
            case 13:
                return 5;
            case 14:
                return 5080001;
            case 15:
                return 5080002;
            case 16:
                return 5080003;
            case 17:
                return 5090001;
            case 18:
                return 5090002;
            // Step 19 ends at 5090003 while step 20 starts at 5090004, so these two steps do not
            // join each other.
            case 19:
                return 5090003;
            case 20:
                return 5090005;
            case 21:
                return 5090101;
            case 22:
                return 6;
            case 23:
                return 7;
            case 24:
                return 8;
            case 25:
                return 9;
            case 26:
                return 10;
            // Any step outside 0 to 26 gets 11 here, so with the default start above it claims the
            // same 10 to 11 pair as step 0.
            default:
                return 11;
        }
    }

    /**
     * Runs the statements for this instance's step in the order written; each execSQL takes effect
     * before the next, so copies must finish before the source table is dropped, and any SQL error
     * propagates out of this method as an exception.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Case labels are steps, not versions; the trailing comments give the version pair from
        // the lookup tables.
        switch (step) {
            case 0: // 10 -> 11
                // IF NOT EXISTS leaves an already present table alone, so this step does not fail
                // when the table is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS bookmarked_connections_tooltip (bookmarked_connections_tooltip_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, bookmarked_connections_tooltip_hash INTEGER NOT NULL, bookmarked_connections_tooltip_date TEXT NOT NULL)");
                break;
            case 1: // 11 -> 12
                // SQLite adds one column per ALTER TABLE statement, so each embedded via place
                // column needs its own call; all of them are nullable, so existing bookmarks get
                // NULL in every via place field.
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_uid INTEGER");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_name TEXT");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_city TEXT");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_combined_name TEXT");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_favorite_name TEXT");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_full_name TEXT");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_privarel_id TEXT");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_coordinate TEXT");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_transportation_types TEXT");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_transportation_types_uri TEXT");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_place_type INTEGER");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_favorite_type INTEGER");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_distance INTEGER");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_time INTEGER");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_sort_index INTEGER");
                break;
            case 2: // 12 -> 13
                // A column added as NOT NULL needs a non-null default in SQLite, so existing
                // announcements get 0 here.
                db.execSQL("ALTER TABLE announcement ADD COLUMN announcement_broadcast_relevant INTEGER NOT NULL DEFAULT 0");
                break;
            case 3: // 13 -> 14
                // Added as nullable so the statement succeeds on existing rows before the UPDATE
                // below fills them.
                db.execSQL("ALTER TABLE announcement_read ADD COLUMN announcement_read_last_modified TEXT");
                // Fills the new column from the matching announcement by privarel id. Read entries
                // with no matching announcement get NULL. If several announcements match, LIMIT 1
                // takes one of them.
                db.execSQL("UPDATE announcement_read SET announcement_read_last_modified = (SELECT announcement.announcement_last_modified FROM announcement WHERE announcement.announcement_privarel_id == announcement_read.announcement_read_privarel_id LIMIT 1)");
                break;
            case 4: // 14 -> 15
                // Creates smex_place with the same layout as the existing smex_search rows plus
                // the favorite_name and full_name place columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS smex_place (smex_place_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, smex_place_epoch_millis INTEGER NOT NULL, smex_place_search_context TEXT NOT NULL, smex_place_coordinate TEXT, place_uid INTEGER NOT NULL, place_name TEXT, place_city TEXT, place_combined_name TEXT, place_favorite_name TEXT, place_full_name TEXT, place_privarel_id TEXT NOT NULL, place_coordinate TEXT, place_transportation_types TEXT, place_transportation_types_uri TEXT, place_place_type INTEGER, place_favorite_type INTEGER NOT NULL, place_distance INTEGER, place_time INTEGER, place_sort_index INTEGER NOT NULL)");
                // Copies every smex_search row, keeping its uid; columns pair up by position, so
                // the smex_search_ fields land in the matching smex_place_ fields.
                db.execSQL(
                        "INSERT INTO smex_place (smex_place_uid, smex_place_epoch_millis, smex_place_search_context, smex_place_coordinate, place_uid, place_name, place_city, place_combined_name, place_favorite_name, place_full_name, place_privarel_id, place_coordinate, place_transportation_types, place_transportation_types_uri, place_place_type, place_favorite_type, place_distance, place_time, place_sort_index)\n" +
                                "SELECT smex_search_uid, smex_search_epoch_millis, smex_search_search_context, smex_search_coordinate, place_uid, place_name, place_city, place_combined_name, place_favorite_name, place_full_name, place_privarel_id, place_coordinate, place_transportation_types, place_transportation_types_uri, place_place_type, place_favorite_type, place_distance, place_time, place_sort_index FROM smex_search"
                );
                // Dropped only after the copy above, since dropping first would lose the rows to
                // be moved.
                db.execSQL("DROP TABLE smex_search");

                // Both contact tables start empty; no existing data is moved into them.
                db.execSQL("CREATE TABLE IF NOT EXISTS smex_contact (smex_contact_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, smex_contact_epoch_millis INTEGER NOT NULL, smex_contact_search_context TEXT NOT NULL, smex_contact_coordinate TEXT, contact_uid INTEGER NOT NULL, contact_hash INTEGER NOT NULL, contact_coordinate TEXT, contact_last_checkname TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS contact (contact_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contact_hash INTEGER NOT NULL, contact_coordinate TEXT, contact_last_checkname TEXT NOT NULL)");
                break;
            case 5: // 15 -> 16
                db.execSQL("CREATE TABLE IF NOT EXISTS permission_tooltip (permission_tooltip_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, permission_tooltip_acknowledged INTEGER NOT NULL, permission_tooltip_type INTEGER NOT NULL)");
                break;
            case 6: // 16 -> 17
                db.execSQL("CREATE TABLE IF NOT EXISTS argument (argument_key TEXT NOT NULL, argument_json TEXT NOT NULL, PRIMARY KEY(argument_key))");
                break;
            case 7: // 17 -> 18

                // Both contact tables are dropped and recreated, so any stored contacts and
                // contact searches are lost at this step.
                db.execSQL("DROP TABLE contact");
                db.execSQL("DROP TABLE smex_contact");
                // The new contact layout drops contact_coordinate and embeds place columns, all
                // nullable, so a contact can exist without a place.
                db.execSQL("CREATE TABLE IF NOT EXISTS contact (contact_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contact_hash INTEGER NOT NULL, contact_last_checkname TEXT NOT NULL, place_uid INTEGER, place_name TEXT, place_city TEXT, place_combined_name TEXT, place_favorite_name TEXT, place_full_name TEXT, place_privarel_id TEXT, place_coordinate TEXT, place_transportation_types TEXT, place_transportation_types_uri TEXT, place_place_type INTEGER, place_favorite_type INTEGER, place_distance INTEGER, place_time INTEGER, place_sort_index INTEGER)");
                // smex_contact now keeps only its own hash and search fields instead of the
                // embedded contact columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS smex_contact (smex_contact_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, smex_contact_epoch_millis INTEGER NOT NULL, smex_contact_hash INTEGER NOT NULL, smex_contact_search_context TEXT NOT NULL, smex_contact_coordinate TEXT)");
                break;
            case 8: // 18 -> 19
                // The unique index must exist before the reminder table below, because SQLite
                // requires a foreign key's parent column to be a primary key or uniquely indexed;
                // it fails if two bookmarks already share a planned data hash.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_bookmarked_connection_bookmarked_connection_planned_data_hash ON bookmarked_connection (bookmarked_connection_planned_data_hash)");
                // With foreign keys enforced, deleting a bookmarked connection deletes its
                // reminders through ON DELETE CASCADE; reminders link by planned data hash, not by
                // uid.
                db.execSQL("CREATE TABLE IF NOT EXISTS bookmarked_connection_reminder (bookmarked_connection_reminder_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, bookmarked_connection_reminder_planned_data_hash INTEGER NOT NULL, bookmarked_connection_reminder_minutes_prior_start INTEGER NOT NULL, bookmarked_connection_reminder_minutes_prior_change INTEGER NOT NULL, bookmarked_connection_reminder_enabled INTEGER NOT NULL, FOREIGN KEY(bookmarked_connection_reminder_planned_data_hash) REFERENCES bookmarked_connection(bookmarked_connection_planned_data_hash) ON UPDATE NO ACTION ON DELETE CASCADE)");
                // Indexes the child column so the cascade and lookups by hash do not scan the
                // whole reminder table.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_bookmarked_connection_reminder_bookmarked_connection_reminder_planned_data_hash ON bookmarked_connection_reminder (bookmarked_connection_reminder_planned_data_hash)");
                break;
            case 9: // 19 -> 5070001
                // The composite primary key allows one row per bookmark hash and step time pair; a
                // second insert for the same pair is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS bookmarked_connection_notification_alarm_info (bookmarked_connection_notification_alarm_info_planned_data_hash INTEGER NOT NULL, bookmarked_connection_notification_alarm_info_step_start_or_dest_time TEXT NOT NULL, bookmarked_connection_notification_alarm_info_alarm_triggered INTEGER NOT NULL, PRIMARY KEY (bookmarked_connection_notification_alarm_info_planned_data_hash, bookmarked_connection_notification_alarm_info_step_start_or_dest_time))");
                break;
            case 10: // 1 -> 2
                // Clears the announcement data before the location table is rebuilt, so no
                // announcement keeps stale locations.
                db.execSQL("DELETE FROM announcement");
                db.execSQL("DELETE FROM announcement_time_range");
                db.execSQL("DELETE FROM announcement_link");

                // place, line, privarel_line and smex_search are all dropped and recreated empty at
                // this step, so their stored rows are lost.
                db.execSQL("DROP TABLE announcement_location");
                // Each location belongs to one announcement through the foreign key, and deleting
                // that announcement removes its locations through the cascade.
                db.execSQL("CREATE TABLE IF NOT EXISTS announcement_location (announcement_location_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, announcement_location_announcement_id INTEGER NOT NULL, announcement_location_type INTEGER NOT NULL, announcement_location_both_directions INTEGER NOT NULL, service_uid INTEGER, service_name TEXT, service_transportation_type INTEGER, service_origin TEXT, service_direction TEXT, service_direction_id INTEGER, service_image_uri TEXT, service_color INTEGER, beginplace_uid INTEGER, beginplace_name TEXT, beginplace_city TEXT, beginplace_combined_name TEXT, beginplace_privarel_id TEXT, beginplace_coordinate TEXT, beginplace_transportation_types TEXT, beginplace_transportation_types_uri TEXT, beginplace_place_type INTEGER, beginplace_favorite_type INTEGER, beginplace_distance INTEGER, beginplace_time INTEGER, beginplace_sort_index INTEGER, endplace_uid INTEGER, endplace_name TEXT, endplace_city TEXT, endplace_combined_name TEXT, endplace_privarel_id TEXT, endplace_coordinate TEXT, endplace_transportation_types TEXT, endplace_transportation_types_uri TEXT, endplace_place_type INTEGER, endplace_favorite_type INTEGER, endplace_distance INTEGER, endplace_time INTEGER, endplace_sort_index INTEGER, FOREIGN KEY(announcement_location_announcement_id) REFERENCES announcement(announcement_uid) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Recreated because dropping the old table also dropped its index.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_announcement_location_announcement_location_announcement_id ON announcement_location (announcement_location_announcement_id)");
                db.execSQL("DROP TABLE line");
                // line keeps an image uri at this version; step 14 later removes it.
                db.execSQL("CREATE TABLE IF NOT EXISTS line (line_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, line_name TEXT NOT NULL, line_transportation_type INTEGER NOT NULL, line_image_uri TEXT, line_color INTEGER NOT NULL, line_sort_index INTEGER NOT NULL)");
                db.execSQL("DROP TABLE privarel_line");
                db.execSQL("CREATE TABLE IF NOT EXISTS privarel_line (privarel_line_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, privarel_line_name TEXT NOT NULL, privarel_line_image_uri TEXT, privarel_line_transportation_type INTEGER NOT NULL, privarel_line_color INTEGER NOT NULL)");
                db.execSQL("DROP TABLE place");
                // place_privarel_id and place_favorite_type are NOT NULL here, so the two rows
                // inserted below must supply them.
                db.execSQL("CREATE TABLE IF NOT EXISTS place (place_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, place_name TEXT, place_city TEXT, place_combined_name TEXT, place_privarel_id TEXT NOT NULL, place_coordinate TEXT, place_transportation_types TEXT, place_transportation_types_uri TEXT, place_place_type INTEGER, place_favorite_type INTEGER NOT NULL, place_distance INTEGER, place_time INTEGER, place_sort_index INTEGER NOT NULL)");
                db.execSQL("DROP TABLE smex_search");
                db.execSQL("CREATE TABLE IF NOT EXISTS smex_search (smex_search_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, smex_search_epoch_millis INTEGER NOT NULL, smex_search_search_context TEXT NOT NULL, smex_search_coordinate TEXT, place_uid INTEGER NOT NULL, place_name TEXT, place_city TEXT, place_combined_name TEXT, place_privarel_id TEXT NOT NULL, place_coordinate TEXT, place_transportation_types TEXT, place_transportation_types_uri TEXT, place_place_type INTEGER, place_favorite_type INTEGER NOT NULL, place_distance INTEGER, place_time INTEGER, place_sort_index INTEGER NOT NULL)");

                // Pre-create location for Home and Work
                db.execSQL("INSERT INTO place (place_favorite_type, place_sort_index, place_privarel_id) VALUES ('1', '0', 'HOME');");
                // The quoted numbers go into INTEGER columns, where SQLite's type affinity stores
                // them as integers: HOME gets favorite type 1 and sort index 0, WORK gets type 2
                // and sort index 1.
                db.execSQL("INSERT INTO place (place_favorite_type, place_sort_index, place_privarel_id) VALUES ('2', '1', 'WORK');");
                break;
            case 11: // 2 -> 3
                // Rebuilds place through a temporary table because this step adds two columns in
                // the middle of the layout.
                db.execSQL("CREATE TABLE IF NOT EXISTS tmp_place (place_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, place_name TEXT, place_city TEXT, place_combined_name TEXT, place_favorite_name TEXT, place_full_name TEXT, place_privarel_id TEXT NOT NULL, place_coordinate TEXT, place_transportation_types TEXT, place_transportation_types_uri TEXT, place_place_type INTEGER, place_favorite_type INTEGER NOT NULL, place_distance INTEGER, place_time INTEGER, place_sort_index INTEGER NOT NULL)");
                // The new favorite_name and full_name columns are both seeded from combined_name:
                // a row whose combined name is X gets X in all three columns.
                db.execSQL(
                        "INSERT INTO tmp_place (place_uid, place_name, place_city, place_combined_name, place_favorite_name, place_full_name, place_privarel_id, place_coordinate, place_transportation_types, place_transportation_types_uri, place_place_type, place_favorite_type, place_distance, place_time, place_sort_index)\n" +
                                "SELECT place_uid, place_name, place_city, place_combined_name, place_combined_name, place_combined_name, place_privarel_id, place_coordinate, place_transportation_types, place_transportation_types_uri, place_place_type, place_favorite_type, place_distance, place_time, place_sort_index FROM place"
                );
                // The rename after the drop gives the copy the original name; dropping first frees
                // the name for the rename.
                db.execSQL("DROP TABLE place");
                db.execSQL("ALTER TABLE tmp_place RENAME TO place");

                // Same rebuild for the place columns embedded in smex_search, with the same
                // seeding of the two new name columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS tmp_smex_search (smex_search_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, smex_search_epoch_millis INTEGER NOT NULL, smex_search_search_context TEXT NOT NULL, smex_search_coordinate TEXT, place_uid INTEGER NOT NULL, place_name TEXT, place_city TEXT, place_combined_name TEXT, place_favorite_name TEXT, place_full_name TEXT, place_privarel_id TEXT NOT NULL, place_coordinate TEXT, place_transportation_types TEXT, place_transportation_types_uri TEXT, place_place_type INTEGER, place_favorite_type INTEGER NOT NULL, place_distance INTEGER, place_time INTEGER, place_sort_index INTEGER NOT NULL)");
                db.execSQL("INSERT INTO tmp_smex_search (smex_search_uid, smex_search_epoch_millis, smex_search_search_context, smex_search_coordinate, place_uid, place_name, place_city, place_combined_name, place_favorite_name, place_full_name, place_privarel_id, place_coordinate, place_transportation_types, place_transportation_types_uri, place_place_type, place_favorite_type, place_distance, place_time, place_sort_index)\n" +
                                "SELECT smex_search_uid, smex_search_epoch_millis, smex_search_search_context, smex_search_coordinate, place_uid, place_name, place_city, place_combined_name, place_combined_name, place_combined_name, place_privarel_id, place_coordinate, place_transportation_types, place_transportation_types_uri, place_place_type, place_favorite_type, place_distance, place_time, place_sort_index FROM smex_search");
                db.execSQL("DROP TABLE smex_search");
                db.execSQL("ALTER TABLE tmp_smex_search RENAME TO smex_search");
                // Rebuilds announcement_location so both the begin and end place groups gain
                // favorite_name and full_name.
                db.execSQL("CREATE TABLE IF NOT EXISTS tmp_announcement_location (announcement_location_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, announcement_location_announcement_id INTEGER NOT NULL, announcement_location_type INTEGER NOT NULL, announcement_location_both_directions INTEGER NOT NULL, service_uid INTEGER, service_name TEXT, service_transportation_type INTEGER, service_origin TEXT, service_direction TEXT, service_direction_id INTEGER, service_image_uri TEXT, service_color INTEGER, beginplace_uid INTEGER, beginplace_name TEXT, beginplace_city TEXT, beginplace_combined_name TEXT, beginplace_favorite_name TEXT, beginplace_full_name TEXT, beginplace_privarel_id TEXT, beginplace_coordinate TEXT, beginplace_transportation_types TEXT, beginplace_transportation_types_uri TEXT, beginplace_place_type INTEGER, beginplace_favorite_type INTEGER, beginplace_distance INTEGER, beginplace_time INTEGER, beginplace_sort_index INTEGER, endplace_uid INTEGER, endplace_name TEXT, endplace_city TEXT, endplace_combined_name TEXT, endplace_favorite_name TEXT, endplace_full_name TEXT, endplace_privarel_id TEXT, endplace_coordinate TEXT, endplace_transportation_types TEXT, endplace_transportation_types_uri TEXT, endplace_place_type INTEGER, endplace_favorite_type INTEGER, endplace_distance INTEGER, endplace_time INTEGER, endplace_sort_index INTEGER, FOREIGN KEY(announcement_location_announcement_id) REFERENCES announcement(announcement_uid) ON UPDATE NO ACTION ON DELETE CASCADE)");
                // Each new pair of name columns is seeded from that group's combined_name, as done
                // for place above.
                db.execSQL("INSERT INTO tmp_announcement_location (announcement_location_uid, announcement_location_announcement_id, announcement_location_type, announcement_location_both_directions, service_uid, service_name, service_transportation_type, service_origin, service_direction, service_direction_id, service_image_uri, service_color, beginplace_uid, beginplace_name, beginplace_city, beginplace_combined_name, beginplace_favorite_name, beginplace_full_name, beginplace_privarel_id, beginplace_coordinate, beginplace_transportation_types, beginplace_transportation_types_uri, beginplace_place_type, beginplace_favorite_type, beginplace_distance, beginplace_time, beginplace_sort_index, endplace_uid, endplace_name, endplace_city, endplace_combined_name, endplace_favorite_name, endplace_full_name, endplace_privarel_id, endplace_coordinate, endplace_transportation_types, endplace_transportation_types_uri, endplace_place_type, endplace_favorite_type, endplace_distance, endplace_time, endplace_sort_index)\n" +
                                "SELECT announcement_location_uid, announcement_location_announcement_id, announcement_location_type, announcement_location_both_directions, service_uid, service_name, service_transportation_type, service_origin, service_direction, service_direction_id, service_image_uri, service_color, beginplace_uid, beginplace_name, beginplace_city, beginplace_combined_name, beginplace_combined_name, beginplace_combined_name, beginplace_privarel_id, beginplace_coordinate, beginplace_transportation_types, beginplace_transportation_types_uri, beginplace_place_type, beginplace_favorite_type, beginplace_distance, beginplace_time, beginplace_sort_index, endplace_uid, endplace_name, endplace_city, endplace_combined_name, endplace_combined_name, endplace_combined_name, endplace_privarel_id, endplace_coordinate, endplace_transportation_types, endplace_transportation_types_uri, endplace_place_type, endplace_favorite_type, endplace_distance, endplace_time, endplace_sort_index FROM announcement_location");
                db.execSQL("DROP TABLE announcement_location");
                db.execSQL("ALTER TABLE tmp_announcement_location RENAME TO announcement_location");
                // The index is recreated because the old one went away with the dropped table and
                // the renamed copy has none.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_announcement_location_announcement_location_announcement_id ON announcement_location (announcement_location_announcement_id)");
                break;
            case 12: // 3 -> 4
                // Merges the two old desired-type values into one before de-duplicating, so rows
                // that differed only by these values become duplicates.
                db.execSQL("UPDATE penalty\n" +
                        "SET penalty_value = 'ID_DESIREDTYPE_R'\n" +
                        "WHERE penalty_value = 'ID_DESIREDTYPE_RB' or penalty_value = 'ID_DESIREDTYPE_RE'");
                // Keeps the row with the smallest RowId for each value and deletes the rest; for
                // example RB at RowId 3, RE at 7 and R at 9 all become R above, and only RowId 3
                // survives.
                db.execSQL("DELETE FROM penalty\n" +
                        "WHERE RowId NOT IN (\n" +
                        "    SELECT MIN(RowId)\n" +
                        "    FROM penalty\n" +
                        "    GROUP BY penalty_value\n" +
                        ")");
                break;
            case 13: // 4 -> 5
                // New table that stores a tooltip count and acknowledgment together with a full
                // embedded place.
                db.execSQL("CREATE TABLE IF NOT EXISTS favorite_tooltip (favorite_tooltip_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, favorite_tooltip_count INTEGER NOT NULL, favorite_tooltip_acknowledged INTEGER NOT NULL, place_uid INTEGER NOT NULL, place_name TEXT, place_city TEXT, place_combined_name TEXT, place_favorite_name TEXT, place_full_name TEXT, place_privarel_id TEXT NOT NULL, place_coordinate TEXT, place_transportation_types TEXT, place_transportation_types_uri TEXT, place_place_type INTEGER, place_favorite_type INTEGER NOT NULL, place_distance INTEGER, place_time INTEGER, place_sort_index INTEGER NOT NULL)");
                break;
            // Drops privarel_line if it is still there. The line rebuild leaves out line_image_uri,
            // and the copy lists only the remaining columns.
            case 14: // 5070001 -> 5080001

                db.execSQL("DROP TABLE IF EXISTS privarel_line");
                // The copy lists columns explicitly, so the old image column is simply not carried
                // over.
                db.execSQL("CREATE TABLE IF NOT EXISTS tmp_line (line_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, line_name TEXT NOT NULL, line_transportation_type INTEGER NOT NULL, line_color INTEGER NOT NULL, line_sort_index INTEGER NOT NULL)");
                db.execSQL(
                        "INSERT INTO tmp_line (line_uid, line_name, line_transportation_type, line_color, line_sort_index)\n" +
                                "SELECT line_uid, line_name, line_transportation_type, line_color, line_sort_index FROM line"
                );
                db.execSQL("DROP TABLE line");
                db.execSQL("ALTER TABLE tmp_line RENAME TO line");

                // This layout removes service_image_uri; the copy reads service_line_id from the
                // old table, a column that step 22 adds.
                db.execSQL("CREATE TABLE IF NOT EXISTS tmp_announcement_location (announcement_location_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, announcement_location_announcement_id INTEGER NOT NULL, announcement_location_type INTEGER NOT NULL, announcement_location_both_directions INTEGER NOT NULL, service_uid INTEGER, service_name TEXT, service_transportation_type INTEGER, service_origin TEXT, service_line_id TEXT, service_direction TEXT, service_direction_id INTEGER, service_color INTEGER, beginplace_uid INTEGER, beginplace_name TEXT, beginplace_city TEXT, beginplace_combined_name TEXT, beginplace_favorite_name TEXT, beginplace_full_name TEXT, beginplace_privarel_id TEXT, beginplace_coordinate TEXT, beginplace_transportation_types TEXT, beginplace_transportation_types_uri TEXT, beginplace_place_type INTEGER, beginplace_favorite_type INTEGER, beginplace_distance INTEGER, beginplace_time INTEGER, beginplace_sort_index INTEGER, endplace_uid INTEGER, endplace_name TEXT, endplace_city TEXT, endplace_combined_name TEXT, endplace_favorite_name TEXT, endplace_full_name TEXT, endplace_privarel_id TEXT, endplace_coordinate TEXT, endplace_transportation_types TEXT, endplace_transportation_types_uri TEXT, endplace_place_type INTEGER, endplace_favorite_type INTEGER, endplace_distance INTEGER, endplace_time INTEGER, endplace_sort_index INTEGER, FOREIGN KEY(announcement_location_announcement_id) REFERENCES announcement(announcement_uid) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("INSERT INTO tmp_announcement_location (announcement_location_uid, announcement_location_announcement_id, announcement_location_type, announcement_location_both_directions, service_uid, service_name, service_transportation_type, service_origin, service_line_id, service_direction, service_direction_id, service_color, beginplace_uid, beginplace_name, beginplace_city, beginplace_combined_name, beginplace_favorite_name, beginplace_full_name, beginplace_privarel_id, beginplace_coordinate, beginplace_transportation_types, beginplace_transportation_types_uri, beginplace_place_type, beginplace_favorite_type, beginplace_distance, beginplace_time, beginplace_sort_index, endplace_uid, endplace_name, endplace_city, endplace_combined_name, endplace_favorite_name, endplace_full_name, endplace_privarel_id, endplace_coordinate, endplace_transportation_types, endplace_transportation_types_uri, endplace_place_type, endplace_favorite_type, endplace_distance, endplace_time, endplace_sort_index )\n" +
                                "SELECT announcement_location_uid, announcement_location_announcement_id, announcement_location_type, announcement_location_both_directions, service_uid, service_name, service_transportation_type, service_origin, service_line_id, service_direction, service_direction_id, service_color, beginplace_uid, beginplace_name, beginplace_city, beginplace_combined_name, beginplace_favorite_name, beginplace_full_name, beginplace_privarel_id, beginplace_coordinate, beginplace_transportation_types, beginplace_transportation_types_uri, beginplace_place_type, beginplace_favorite_type, beginplace_distance, beginplace_time, beginplace_sort_index, endplace_uid, endplace_name, endplace_city, endplace_combined_name, endplace_favorite_name, endplace_full_name, endplace_privarel_id, endplace_coordinate, endplace_transportation_types, endplace_transportation_types_uri, endplace_place_type, endplace_favorite_type, endplace_distance, endplace_time, endplace_sort_index FROM announcement_location");
                db.execSQL("DROP TABLE announcement_location");
                db.execSQL("ALTER TABLE tmp_announcement_location RENAME TO announcement_location");
                // Recreated because the index was dropped together with the old table.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_announcement_location_announcement_location_announcement_id ON announcement_location (announcement_location_announcement_id)");
                break;
            case 15: // 5080001 -> 5080002
                // Adding NOT NULL columns requires a declared default, which every existing line
                // row receives.
                db.execSQL("ALTER TABLE line ADD COLUMN line_id TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE line ADD COLUMN line_key TEXT NOT NULL DEFAULT ''");

                // Announcements are cleared, so the location table rebuilt below starts empty and
                // no old rows lack the new service_line_key.
                db.execSQL("DELETE FROM announcement");
                db.execSQL("DELETE FROM announcement_time_range");
                db.execSQL("DELETE FROM announcement_link");

                // IF EXISTS lets this step run even when the location table is absent, unlike the
                // plain DROP used in earlier steps.
                db.execSQL("DROP TABLE IF EXISTS announcement_location");
                db.execSQL("CREATE TABLE IF NOT EXISTS announcement_location (announcement_location_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, announcement_location_announcement_id INTEGER NOT NULL, announcement_location_type INTEGER NOT NULL, announcement_location_both_directions INTEGER NOT NULL, service_uid INTEGER, service_name TEXT, service_transportation_type INTEGER, service_line_id TEXT, service_line_key TEXT, service_origin TEXT, service_direction TEXT, service_direction_id INTEGER, service_color INTEGER, beginplace_uid INTEGER, beginplace_name TEXT, beginplace_city TEXT, beginplace_combined_name TEXT, beginplace_favorite_name TEXT, beginplace_full_name TEXT, beginplace_privarel_id TEXT, beginplace_coordinate TEXT, beginplace_transportation_types TEXT, beginplace_transportation_types_uri TEXT, beginplace_place_type INTEGER, beginplace_favorite_type INTEGER, beginplace_distance INTEGER, beginplace_time INTEGER, beginplace_sort_index INTEGER, endplace_uid INTEGER, endplace_name TEXT, endplace_city TEXT, endplace_combined_name TEXT, endplace_favorite_name TEXT, endplace_full_name TEXT, endplace_privarel_id TEXT, endplace_coordinate TEXT, endplace_transportation_types TEXT, endplace_transportation_types_uri TEXT, endplace_place_type INTEGER, endplace_favorite_type INTEGER, endplace_distance INTEGER, endplace_time INTEGER, endplace_sort_index INTEGER, FOREIGN KEY(announcement_location_announcement_id) REFERENCES announcement(announcement_uid) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_announcement_location_announcement_location_announcement_id ON announcement_location (announcement_location_announcement_id)");
                break;
            case 16: // 5080002 -> 5080003

                // Deletes rows only; the schema of these four tables stays as it was.
                db.execSQL("DELETE FROM announcement");
                db.execSQL("DELETE FROM announcement_time_range");
                db.execSQL("DELETE FROM announcement_link");
                db.execSQL("DELETE FROM announcement_location");
                break;
            case 17: // 5080003 -> 5090001
                // The temporary penalty table declares penalty_value NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS tmp_penalty (penalty_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, penalty_value TEXT NOT NULL)");
                // Rows with a NULL value are left behind so the copy satisfies the new NOT NULL
                // rule; those rows are lost when the old table is dropped.
                db.execSQL("INSERT INTO tmp_penalty (penalty_uid, penalty_value)\n" +
                        "SELECT penalty_uid, penalty_value FROM penalty WHERE penalty_value IS NOT NULL");
                db.execSQL("DROP TABLE penalty");
                db.execSQL("ALTER TABLE tmp_penalty RENAME TO penalty");

                // Runs before the default set is added, so a database that held the wheelchair
                // value now holds the steps value and the check below sees it.
                db.execSQL("UPDATE penalty SET penalty_value = 'ID_MOBILITY_HANDICAP_STEPS' WHERE penalty_value = 'ID_ANYHANDICAP_WHEELCHAIR'");

                // Insert the default penalty set
                for (String value : CollectionsKt.listOf(
                        "ID_MOBILITY_HANDICAP_NONE",
                        "ID_MOBILITY_WALKING_SPEED_NORMAL",
                        "ID_CHANGEEVENT_NORMAL",
                        "ID_FOOTPATH_NORMAL",
                        "ID_TODESTBY_FOOT",
                        "ID_TOSTARTSTATIONBY_FOOT"
                )) {
                    // Only the no-handicap entry is conditional; every other value in the list is
                    // inserted each time, without checking whether it is already stored.
                    if (Intrinsics.areEqual(value, "ID_MOBILITY_HANDICAP_NONE")) {
                        // only added when no steps penalty is stored yet
                        Closeable closeable = (Closeable) db.query("SELECT * FROM penalty WHERE penalty_value = 'ID_MOBILITY_HANDICAP_STEPS'");
                        // Holds whatever the cursor block throws so closeFinally can close the
                        // cursor without hiding that error; a failure in close is then attached to
                        // it as suppressed.
                        Throwable closeException = null;
                        try {
                            // The query result is used as a cursor here and as a Closeable for
                            // closing.
                            Cursor todestCursor = (Cursor) closeable;
                            // An empty result means no steps penalty exists; for example, a
                            // database that stored the wheelchair value was renamed above, has one
                            // match, and skips this insert.
                            if (todestCursor.getCount() == 0) {
                                // The value comes from the fixed list above, so the literal is
                                // built by concatenation.
                                db.execSQL("INSERT INTO penalty (penalty_value) values ('" + value + "')");
                            }
                        } catch (Throwable cursorException) {
                            // Recorded before rethrowing so the finally block knows the block
                            // failed.
                            closeException = cursorException;
                            throw cursorException;
                        } finally {
                            // Runs on success and failure, so the cursor is closed on both paths.
                            CloseableKt.closeFinally(closeable, closeException);
                        }
                    } else {
                        // Inserted without a duplicate check, so a value already present gets a
                        // second row.
                        db.execSQL("INSERT INTO penalty (penalty_value) values ('" + value + "')");
                    }
                }
                break;
            case 18: // 5090001 -> 5090002

                // ID_TOSTARTSTATIONBY was renamed to ID_TOSTARTBY, change saved penalties accordingly
                db.execSQL("UPDATE penalty SET penalty_value = 'ID_TOSTARTBY_FOOT' WHERE penalty_value = 'ID_TOSTARTSTATIONBY_FOOT'");
                // Same rename for the bike variant; rows with other values are not touched.
                db.execSQL("UPDATE penalty SET penalty_value = 'ID_TOSTARTBY_BIKE' WHERE penalty_value = 'ID_TOSTARTSTATIONBY_BIKE'");
                break;
            case 19: // 5090002 -> 5090003
                // Adds a nullable global id column to every table that embeds a place, named with
                // each table's own prefix; existing rows get NULL.
                db.execSQL("ALTER TABLE announcement_location ADD COLUMN beginplace_global_id TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE announcement_location ADD COLUMN endplace_global_id TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE bookmarked_connection ADD COLUMN viaplace_global_id TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE contact ADD COLUMN place_global_id TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE favorite_tooltip ADD COLUMN place_global_id TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE place ADD COLUMN place_global_id TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE smex_place ADD COLUMN place_global_id TEXT DEFAULT NULL");
                break;
            case 20: // 5090004 -> 5090005

                // Rebuilds bookmarked_connection with the new last_update_time column set to the minimum date
                String dateTime0 = LocalDateTime.MIN.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                // The new last_update_time column is NOT NULL, so the copy below must supply a
                // value for every existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS tmp_bookmarked_connection " +
                        "(bookmarked_connection_uid INTEGER " +
                        "PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "bookmarked_connection_model TEXT, " +
                        "bookmarked_connection_search_date_time_is_departure INTEGER NOT NULL, " +
                        "bookmarked_connection_search_penalties TEXT NOT NULL, " +
                        "bookmarked_connection_planned_data_hash INTEGER NOT NULL, " +
                        "bookmarked_connection_last_update_time TEXT NOT NULL, " +
                        "viaplace_uid INTEGER, viaplace_name TEXT, viaplace_city TEXT, viaplace_combined_name TEXT, viaplace_favorite_name TEXT, viaplace_full_name TEXT, viaplace_privarel_id TEXT, viaplace_global_id TEXT, viaplace_coordinate TEXT, viaplace_transportation_types TEXT, viaplace_transportation_types_uri TEXT, viaplace_place_type INTEGER, viaplace_favorite_type INTEGER, viaplace_distance INTEGER, viaplace_time INTEGER, viaplace_sort_index INTEGER)"
                );

                // trimIndent removes the blank first and last lines and the shared leading spaces
                // of the SQL text; the minimum date string is concatenated in as a quoted literal,
                // so every copied bookmark gets the same timestamp.
                db.execSQL(StringsKt.trimIndent("\n                " +
                        "INSERT INTO tmp_bookmarked_connection (" +
                        "bookmarked_connection_uid, " +
                        "bookmarked_connection_model, " +
                        "bookmarked_connection_search_date_time_is_departure, " +
                        "bookmarked_connection_search_penalties, " +
                        "bookmarked_connection_planned_data_hash, " +
                        "bookmarked_connection_last_update_time, " +
                        "viaplace_uid, " +
                        "viaplace_name, " +
                        "viaplace_city, " +
                        "viaplace_combined_name, " +
                        "viaplace_favorite_name, " +
                        "viaplace_full_name, " +
                        "viaplace_privarel_id, " +
                        "viaplace_global_id, " +
                        "viaplace_coordinate, " +
                        "viaplace_transportation_types, " +
                        "viaplace_transportation_types_uri, " +
                        "viaplace_place_type, " +
                        "viaplace_favorite_type, " +
                        "viaplace_distance, " +
                        "viaplace_time, " +
                        "viaplace_sort_index" +
                        ")\n                " +
                        "SELECT bookmarked_connection_uid, " +
                        "bookmarked_connection_model, " +
                        "bookmarked_connection_search_date_time_is_departure, " +
                        "bookmarked_connection_search_penalties, " +
                        "bookmarked_connection_planned_data_hash, " +
                        "'" + dateTime0 + "', " +
                        "viaplace_uid, " +
                        "viaplace_name, " +
                        "viaplace_city, " +
                        "viaplace_combined_name, " +
                        "viaplace_favorite_name, " +
                        "viaplace_full_name, " +
                        "viaplace_privarel_id, " +
                        "viaplace_global_id, " +
                        "viaplace_coordinate, " +
                        "viaplace_transportation_types, viaplace_transportation_types_uri, viaplace_place_type, viaplace_favorite_type, viaplace_distance, viaplace_time, viaplace_sort_index FROM bookmarked_connection\n            "));

                // Dropping the old table removes its unique hash index, which is rebuilt below.
                db.execSQL("DROP TABLE bookmarked_connection");
                db.execSQL("ALTER TABLE tmp_bookmarked_connection RENAME TO bookmarked_connection");
                // Restores the unique index that the reminder table's foreign key on the planned
                // data hash depends on.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_bookmarked_connection_bookmarked_connection_planned_data_hash ON bookmarked_connection (bookmarked_connection_planned_data_hash)");
                break;
            case 21: // 5090005 -> 5090101
                // This rebuild declares penalty_value without NOT NULL, so NULL values are
                // accepted again.
                db.execSQL("CREATE TABLE IF NOT EXISTS tmp_penalty (penalty_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, penalty_value TEXT)");
                // Copies every row with its uid, so ids stay the same after the rename.
                db.execSQL("INSERT INTO tmp_penalty (penalty_uid, penalty_value)\n" +
                        "SELECT penalty_uid, penalty_value FROM penalty");
                db.execSQL("DROP TABLE penalty");
                db.execSQL("ALTER TABLE tmp_penalty RENAME TO penalty");
                break;
            case 22: // 5 -> 6
                // Nullable and without a default, so existing locations get NULL.
                db.execSQL("ALTER TABLE announcement_location ADD COLUMN service_line_id TEXT");
                break;
            case 23: // 6 -> 7
                // Creates the release notes tooltip table; nothing is copied into it.
                db.execSQL("CREATE TABLE IF NOT EXISTS release_notes_tooltip (release_notes_tooltip_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, release_notes_tooltip_id TEXT NOT NULL, release_notes_tooltip_version TEXT NOT NULL, release_notes_tooltip_enabled INTEGER NOT NULL, release_notes_tooltip_title TEXT, release_notes_tooltip_description TEXT, release_notes_tooltip_url TEXT NOT NULL, release_notes_tooltip_acknowledged INTEGER NOT NULL)");
                break;
            // Step 24 covers 7 to 8.
            case 24:
                // Sets the full name only where name and city are equal; rows where either one is
                // NULL don't match, since comparing with NULL is not true in SQL, and keep their
                // full name.
                db.execSQL("UPDATE place SET place_full_name = place_name WHERE place_name = place_city");
                // The same rule applied separately to the begin and end place groups of each
                // location.
                db.execSQL("UPDATE announcement_location SET beginplace_full_name = beginplace_name WHERE beginplace_name = beginplace_city");
                db.execSQL("UPDATE announcement_location SET endplace_full_name = endplace_name WHERE endplace_name = endplace_city");
                db.execSQL("UPDATE smex_search SET place_full_name = place_name WHERE place_name = place_city");
                db.execSQL("UPDATE favorite_tooltip SET place_full_name = place_name WHERE place_name = place_city");
                break;
            // Step 25 covers 8 to 9.
            case 25:
                // Every favorite marker in the search history is cleared, and the sort index is
                // set to the largest 32-bit int so these rows sort last.
                db.execSQL("UPDATE smex_search SET place_favorite_type = 0, place_sort_index = 2147483647 WHERE place_favorite_type != 0");

                // Make unique
                db.execSQL("UPDATE place\n" +
                        "SET place_favorite_type = 0, place_sort_index = 2147483647\n" +
                        "WHERE place_favorite_type != 0 \n" +
                        "AND place_uid NOT IN\n" +
                        "(\n" +
                        "    SELECT MIN(place_uid) FROM place WHERE place_favorite_type != 0 GROUP BY place_favorite_type\n" +
                        ")");
                break;
            // Step 26 (9 to 10) has no case of its own and lands here, as does any step without a
            // case, whatever version pair the lookups gave it.
            default: // 9 -> 10
                // Creates the first layout of bookmarked_connection, which later steps extend and
                // rebuild.
                db.execSQL("CREATE TABLE IF NOT EXISTS bookmarked_connection (bookmarked_connection_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, bookmarked_connection_model TEXT, bookmarked_connection_search_date_time_is_departure INTEGER NOT NULL, bookmarked_connection_search_penalties TEXT NOT NULL, bookmarked_connection_planned_data_hash INTEGER NOT NULL)");
                break;
        }
    }
}
