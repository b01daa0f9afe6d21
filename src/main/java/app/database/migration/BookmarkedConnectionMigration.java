/*
 * A Room migration from schema version 5090003 to 5090004 that runs no DDL and only rewrites the
 * JSON in bookmarked_connection_model. It walks every row of bookmarked_connection with one cursor
 * and parses each model with Moshi into the imported Schedule. It converts that value with
 * StepDefaults.toRouteSchedule and writes the route Schedule JSON back through an UPDATE keyed by
 * bookmarked_connection_uid. Rows whose model column is absent, NULL or parses to null are left
 * untouched. The cursor is closed on both normal exit and failure.
 */
package app.database.migration;

import android.content.Context;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.clock.StepDefaults;
import app.linecolor.AppConfig;
import com.squareup.moshi.Moshi;
import de.zenbetro.privarel.model.Schedule;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import java.io.Closeable;
import java.time.LocalDateTime;

/**
 * Rewrites each stored bookmarked connection from the privarel Schedule JSON into the route Schedule
 * JSON.
 */
public final class BookmarkedConnectionMigration extends Migration {
    public final Moshi json;
    public final Context context;
    public final AppConfig mapper;
    /**
     * Passed unchanged to every toRouteSchedule call, so all rows are converted against the same
     * moment.
     */
    public final LocalDateTime time;

    public BookmarkedConnectionMigration(Context context, Moshi json, AppConfig appConfig, LocalDateTime localDateTime) {
        super(5090003, 5090004);
        this.json = json;
        this.context = context;
        this.mapper = appConfig;
        this.time = localDateTime;
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        de.zenbetro.info.repositories.repository.privarel.model.route.Schedule routeSchedule;
        Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
        Closeable query = supportSQLiteDatabase.query("SELECT * FROM bookmarked_connection");
        try {
            // An empty table skips moveToFirst and the loop entirely; otherwise the do-while
            // handles the first row before it tests moveToNext.
            if (((Cursor) query).getCount() != 0) {
                ((Cursor) query).moveToFirst();
                do {
                    Cursor cursor = (Cursor) query;
                    int columnIndex = cursor.getColumnIndex("bookmarked_connection_uid");
                    // A NULL uid is appended as null, so the UPDATE's WHERE compares against NULL
                    // and matches no row.
                    Integer uid = cursor.isNull(columnIndex) ? null : Integer.valueOf(cursor.getInt(columnIndex));
                    int viaColumnIndex = cursor.getColumnIndex("viaplace_uid");
                    Integer viaPlaceUid = cursor.isNull(viaColumnIndex) ? null : Integer.valueOf(cursor.getInt(viaColumnIndex));
                    // Only the presence of a value matters: any non-null viaplace_uid, e.g. 12,
                    // gives true, and NULL gives false.
                    boolean hasViaPlace = viaPlaceUid != null;
                    Object modelColumnIndex = Integer.valueOf(cursor.getColumnIndex("bookmarked_connection_model"));
                    // getColumnIndex returns -1 when the column does not exist; the index is then
                    // set to null so the row is skipped.
                    if (!(((Number) modelColumnIndex).intValue() >= 0)) {
                        modelColumnIndex = null;
                    }
                    if (modelColumnIndex != null) {
                        Integer modelIndex = Integer.valueOf(((Number) modelColumnIndex).intValue());
                        int intValue = modelIndex.intValue();
                        String modelJson = cursor.isNull(intValue) ? null : cursor.getString(intValue);
                        if (modelJson != null) {
                            // Malformed JSON throws and ends the whole migration through the catch
                            // below; a JSON null literal yields null and leaves the row unchanged.
                            Schedule schedule = (Schedule) this.json.adapter(Schedule.class).fromJson(modelJson);
                            if (schedule != null) {
                                // The two nulls and the empty list are the same for every row;
                                // only hasViaPlace varies per row.
                                routeSchedule = StepDefaults.toRouteSchedule(schedule, this.context, this.json, this.mapper, null, null, EmptyList.INSTANCE, hasViaPlace, this.time);
                            } else {
                                routeSchedule = null;
                            }
                            if (routeSchedule != null) {
                                String encoded = this.json.adapter(de.zenbetro.info.repositories.repository.privarel.model.route.Schedule.class).toJson(routeSchedule);
                                // single quotes are doubled to stay inside the SQL string literal
                                supportSQLiteDatabase.execSQL("UPDATE bookmarked_connection SET bookmarked_connection_model = '"
                                        + StringsKt.replace(encoded, "'", "''", false) + "' WHERE bookmarked_connection_uid = " + uid);
                            }
                        }
                    }
                } while (((Cursor) query).moveToNext());
            }
        } catch (Throwable th) {
            // The finally runs as the rethrow leaves, closing the cursor and attaching any close
            // failure to th as a suppressed exception.
            try {
                // Rethrown unchecked, as the Kotlin it was compiled from did (Moshi's fromJson
                // declares IOException, which migrate can't).
                throw BookmarkedConnectionMigration.<RuntimeException>rethrow(th);
            } finally {
                CloseableKt.closeFinally(query, th);
            }
        }
        CloseableKt.closeFinally(query, null);
    }

    /**
     * Throws any Throwable without declaring it; T is inferred as RuntimeException at the call
     * site, so checked exceptions pass through unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
