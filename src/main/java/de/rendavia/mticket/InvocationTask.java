/*
 * Inserts one row into the invocation table off the main thread: the invocation time in
 * milliseconds and the whole invocation serialized to JSON.
 */
package de.rendavia.mticket;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.invocation.Invocation;

/**
 * Writes an invocation to the debug log (table invocation) off the main thread.
 */
public class InvocationTask extends AsyncTask<Void, Void, Long> {

    private final Context context;
    private final Invocation invocation;

    public InvocationTask(Context context, Invocation invocation) {
        this.context = context;
        this.invocation = invocation;
    }

    @Override
    protected Long doInBackground(Void... voids) {
        ContentValues values = new ContentValues();
        values.put("time", invocation.getTime().getTime());
        values.put("data", GsonProvider.getGson().toJson(invocation));
        // insert returns the new row id, or -1 when the insert fails; onPostExecute is not
        // overridden, so the id goes nowhere.
        return DatabaseProvider.getInstance(context).getWritableDatabase().insert("invocation", null, values);
    }
}
