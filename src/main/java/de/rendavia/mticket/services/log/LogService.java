/*
 * Uploads queued log entries from the "log" table in batches of up to 100 and deletes the uploaded
 * rows. start hands the work to one background thread, so each call sends at most one batch and
 * runs never overlap. send reads the rows, wraps them as {"entries": [...]}, posts them to the
 * backend's log URL and only then deletes them. When the post throws, the rows stay for a later
 * run.
 */
package de.rendavia.mticket.services.log;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the library's log book to the shop (log) in the background and removes what was sent.
 */
public final class LogService {

    /**
     * One worker thread: calls to start queue up and run one after another, so two sends never
     * read the same rows at the same time.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private LogService() {
    }

    public static void start(Context context) {
        final Context appContext = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                send(appContext);
            }
        });
    }

    private static void send(Context context) {
        SQLiteDatabase db = DatabaseProvider.getInstance(context).getWritableDatabase();
        JsonArray entries = new JsonArray();
        long maxId = -1;
        // Rows come in ascending id order, so after the loop maxId is the highest id sent; e.g.
        // ids 7 to 106 give maxId 106.
        try (Cursor cursor = db.query("log", new String[]{"id", "data"}, null, null, null, null, "id", "100")) {
            while (cursor.moveToNext()) {
                maxId = cursor.getLong(0);
                entries.add(JsonParser.parseString(cursor.getString(1)));
            }
        }
        // With no rows or no backend nothing is posted, and the rows stay in the table.
        if (entries.size() == 0 || BackendManager.getBackend() == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.add("entries", entries);
        try {
            new BaseRequest(context, BackendManager.getBackend().getLogUrl(), body.toString()) {
                @Override
                public Object parseResponse(HttpResponse response) {
                    return response.getStatus();
                }
            }.execute();
            // This runs only after execute returns, so rows added after the query with higher ids
            // are kept for the next batch.
            db.delete("log", "id <= ?", new String[]{String.valueOf(maxId)});
        } catch (Exception e) {
            LogCat.w("LogService", "log not sent: " + e);
        }
    }
}
