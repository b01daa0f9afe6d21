/*
 * Queries, on a background thread, the stored credential rows whose host column equals the URL's
 * host, and passes the list to a screen once done. The screen is held only weakly, so a screen
 * that is gone by then receives nothing.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.manifest.HtaccessEntry;
import de.rendavia.mticket.peer.manifest.HtaccessTable;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the credentials stored for a download's host (any realm) and hands them to the screen
 * that downloads it.
 */
public class EmptyIndexedAction extends AsyncTask<Void, Void, List<HtaccessEntry>> {

    private final WeakReference<FailedState> screen;
    private final Context context;
    private final URL url;

    public EmptyIndexedAction(FailedState screen, Context context, URL url) {
        this.screen = new WeakReference<>(screen);
        this.context = context;
        this.url = url;
    }

    @Override
    protected List<HtaccessEntry> doInBackground(Void... voids) {
        HtaccessTable table = new HtaccessTable(DatabaseProvider.getInstance(context));
        List<HtaccessEntry> entries = new ArrayList<>();
        // Only the host is matched, so rows of every realm under that host are returned;
        // try-with-resources closes the cursor even if createItem throws.
        try (Cursor cursor = DatabaseProvider.getInstance(context).getWritableDatabase().query(table.getTableName(), null,
                HtaccessTable.HtaccessColumn.HOST.columnName + " = ?", new String[]{url.getHost()}, null, null, null)) {
            while (cursor.moveToNext()) {
                entries.add(table.createItem(cursor));
            }
        }
        // When no row matches, the result is an empty list, not null, which fits the NonNull
        // parameter of startDownload.
        return entries;
    }

    @Override
    protected void onPostExecute(List<HtaccessEntry> entries) {
        FailedState s = screen.get();
        // The screen may have been collected while the query ran; the result is then dropped.
        if (s != null) {
            s.startDownload(entries);
        }
    }
}
