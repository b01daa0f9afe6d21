/*
 * Runs the read query behind the tooltip flow: each call executes the stored statement on the
 * DAO's database and maps every cursor row, in cursor order, to a ReleaseNotesTooltip. Both mode
 * branches do the same mapping, so the mode value does not change the result. The RoomSQLiteQuery
 * is held for the task's lifetime and reused each time the flow re-runs the task. It is returned
 * to Room's pool only in finalize.
 */
package app.tooltip;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ReleaseNotesTooltipQueryTask implements Callable {

    /**
     * Chosen by the caller; getAll passes 0.
     */
    public final int mode;
    /**
     * DAO whose database field supplies the connection the query runs on.
     */
    public final ReleaseNotesTooltipDao key;
    /**
     * Query acquired by getAll; it has to stay unreleased while the flow may still call this task.
     */
    public final RoomSQLiteQuery awaitKey;

    public ReleaseNotesTooltipQueryTask(ReleaseNotesTooltipDao tooltipDao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.key = tooltipDao;
        this.awaitKey = query;
    }

    @Override
    public final Object call() {
        // Both outcomes call the same method, so any mode yields the mapped list.
        return mode == 0 ? queryTooltips() : queryTooltips();
    }

    public final ArrayList queryTooltips() {
        int mode = this.mode;
        RoomSQLiteQuery query = this.awaitKey;
        ReleaseNotesTooltipDao dao = this.key;
        switch (mode) {
            case 0:
                // The false argument returns the database cursor directly rather than a copy, and
                // null passes no cancellation signal.
                Cursor query2 = DBUtil.query(dao.database, query, false, null);
                try {
                    // Column indexes are looked up by name once before the loop, and a missing
                    // column throws IllegalArgumentException instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "release_notes_tooltip_uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "release_notes_tooltip_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "release_notes_tooltip_version");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "release_notes_tooltip_enabled");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "release_notes_tooltip_title");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "release_notes_tooltip_description");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "release_notes_tooltip_url");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "release_notes_tooltip_acknowledged");
                    // The list is sized to the row count, so an empty table yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        int i = query2.getInt(columnIndexOrThrow);
                        String string = query2.getString(columnIndexOrThrow2);
                        String string2 = query2.getString(columnIndexOrThrow3);
                        // Any nonzero stored integer reads as true, the reverse of the 1/0 binding
                        // used on writes.
                        boolean z = query2.getInt(columnIndexOrThrow4) != 0;
                        // Only title and description are checked for NULL; the remaining text
                        // columns are read with getString as they are.
                        String string3 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                        String string4 = query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6);
                        String string5 = query2.getString(columnIndexOrThrow7);
                        // Constructor arguments follow the column order uid, id, version, enabled,
                        // title, description, url, acknowledged.
                        arrayList.add(new ReleaseNotesTooltip(i, string, string2, z, string3, string4, string5, query2.getInt(columnIndexOrThrow8) != 0));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a lookup or read throws, while
                    // the query object is kept for the next run.
                    query2.close();
                }
            default:
                Cursor query3 = DBUtil.query(dao.database, query, false, null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query3, "release_notes_tooltip_uid");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query3, "release_notes_tooltip_id");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "release_notes_tooltip_version");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "release_notes_tooltip_enabled");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "release_notes_tooltip_title");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "release_notes_tooltip_description");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "release_notes_tooltip_url");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query3, "release_notes_tooltip_acknowledged");
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        int i2 = query3.getInt(columnIndexOrThrow9);
                        String string6 = query3.getString(columnIndexOrThrow10);
                        String string7 = query3.getString(columnIndexOrThrow11);
                        boolean z2 = query3.getInt(columnIndexOrThrow12) != 0;
                        String string8 = query3.isNull(columnIndexOrThrow13) ? null : query3.getString(columnIndexOrThrow13);
                        String string9 = query3.isNull(columnIndexOrThrow14) ? null : query3.getString(columnIndexOrThrow14);
                        String string10 = query3.getString(columnIndexOrThrow15);
                        arrayList2.add(new ReleaseNotesTooltip(i2, string6, string7, z2, string8, string9, string10, query3.getInt(columnIndexOrThrow16) != 0));
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                }
        }
    }

    /**
     * The query is released only when the task is garbage collected, which returns it to Room's
     * shared pool. Releasing it earlier would let another acquire reuse the statement while the
     * flow still runs this task.
     */
    @Override
    public final void finalize() {
        int mode = this.mode;
        RoomSQLiteQuery query = this.awaitKey;
        switch (mode) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
