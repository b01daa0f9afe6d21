/*
 * Seeds a fresh Room database from onCreate: two favourite place rows, then one penalty row per
 * default route option key.
 */
package database.seed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.route.mode.RouteOption;

import kotlin.jvm.internal.Intrinsics;

import location.OptionFilters;

import java.util.Collection;
import java.util.Iterator;

public final class DatabaseSeedCallback extends RoomDatabase.Callback {
    public static final DatabaseSeedCallback instance = new DatabaseSeedCallback();

    @Override // androidx.room.RoomDatabase.Callback
    public final void onCreate(SupportSQLiteDatabase db) {
        // A null db throws before any insert runs.
        Intrinsics.checkNotNullParameter(db, "db");

        // HOME gets favourite type 1 and sort index 0, WORK gets type 2 and index 1, so HOME sorts
        // first.
        String query1 = "INSERT INTO place (place_favorite_type, place_sort_index, place_privarel_id) VALUES ('1', '0', 'HOME');";
        db.execSQL(query1);

        String query2 = "INSERT INTO place (place_favorite_type, place_sort_index, place_privarel_id) VALUES ('2', '1', 'WORK');";
        db.execSQL(query2);

        // Each default RouteOption becomes one penalty row holding its key; an empty set inserts
        // none.
        Collection options = (Collection) OptionFilters.defaults();

        // (R8's bag member w_2.R0 copied the options to a list; they are read in their set's order.)
        Iterator iterator = options.iterator();
        while (iterator.hasNext()) {
            db.execSQL("INSERT INTO penalty (penalty_value) values ('" + ((RouteOption) iterator.next()).key + "')");
        }
    }
}
