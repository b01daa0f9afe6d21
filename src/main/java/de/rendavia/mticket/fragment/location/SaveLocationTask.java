package de.rendavia.mticket.fragment.location;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.location.LocationItem;
import de.rendavia.mticket.peer.location.LocationTable;

/**
 * Writes the stored places off the main thread: the items it is given are the ones the user
 * deleted from the picker, and they are removed from the location table.
 */
public class SaveLocationTask extends AsyncTask<LocationItem, Void, Integer> {

    private final Context context;

    public SaveLocationTask(Context context) {
        this.context = context;
    }

    @Override
    protected Integer doInBackground(LocationItem... items) {
        LocationTable table = new LocationTable(context, DatabaseProvider.getInstance(context));
        int deleted = 0;
        for (LocationItem item : items) {
            if (isCancelled()) {
                break;
            }
            deleted += table.delete(item);
        }
        return deleted;
    }
}
