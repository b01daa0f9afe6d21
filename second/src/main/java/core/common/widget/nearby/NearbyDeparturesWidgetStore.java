package core.common.widget.nearby;

import android.content.Context;

import androidx.annotation.Nullable;

import app.core.storage.KeyValueStorage;
import app.core.storage.StorageFactory;
import core.common.data.request.stationtable.StationTableRequestParams;

/**
 * What the nearby departures widgets keep: per widget the product filter (0 none, -1 favourites,
 * else product bits), the shown station, the request of its board and the board itself (a file);
 * for all widgets the last position and the stations found around it.
 */
public class NearbyDeparturesWidgetStore {

    public static final String STORAGE = "widget.nearbydepartures.datastorage";
    public static final String LOCATIONS_FILE = "widget.nearbydepartures.locations.json";

    public final Context context;
    public final KeyValueStorage storage;

    public NearbyDeparturesWidgetStore(Context context) {
        this.context = context.getApplicationContext();
        StorageFactory.init(this.context);
        this.storage = StorageFactory.getStorage(STORAGE);
    }

    /** The key (and, with ".json", the file) of the widget's departure board. */
    public static String getStationTableKey(int widgetId) {
        return "widget.nearbydepartures.stationtable." + widgetId;
    }

    public static String getResultFileName(int widgetId) {
        return getStationTableKey(widgetId) + ".json";
    }

    public int getProductFilter(int widgetId) {
        String value = storage.get("widget.nearbydepartures.filter" + widgetId);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setFilter(int widgetId, int filter) {
        storage.put("widget.nearbydepartures.filter" + widgetId, String.valueOf(filter));
    }

    /** The widget shows another station now: its old board no longer fits. */
    public void applyCurrentPosition(int widgetId) {
        context.deleteFile(getResultFileName(widgetId));
    }

    /** Forgets the boards of the widgets, so that they are loaded again. */
    public void resetResults(@Nullable int[] widgetIds) {
        if (widgetIds == null) {
            return;
        }
        for (int id : widgetIds) {
            context.deleteFile(getResultFileName(id));
            storage.remove("widget.nearbydepartures.timestamp." + id);
        }
    }

    @Nullable
    public StationTableRequestParams getRequestParams(int widgetId) {
        return StationTableRequestParams.deserialize(storage.get("widget.nearbydepartures.stationtable.rp." + widgetId));
    }
}
