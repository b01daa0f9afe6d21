package core.app.wear;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import app.core.config.AppConfig;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

/**
 * What the app tells its watch app. When the watch asks for its initial sync, the app puts the
 * settings the watch needs for its own requests (server, client id, language) into the data item
 * "/talnolor/config" that Wear OS copies to the watch.
 */
public final class WearSync {

    public static final String CONFIG_PATH = "/talnolor/config";
    static final String[] KEYS = {"URL_TALNOLOR_SERVER", "HCI_CLIENT_ID", "HCI_EXTENSION"};

    /** the app's context (set when the app starts) */
    @Nullable
    public static Context context;

    private WearSync() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** The data item of the settings for the watch. */
    public static PutDataRequest buildConfigRequest() {
        PutDataMapRequest request = PutDataMapRequest.create(CONFIG_PATH);
        for (String key : KEYS) {
            String value = AppConfig.instance.settings.getString(key, null);
            if (value != null) {
                request.getDataMap().putString(key, value);
            }
        }
        request.getDataMap().putString("LANGUAGE", java.util.Locale.getDefault().toLanguageTag());
        request.getDataMap().putLong("time", System.currentTimeMillis());
        return request.asPutDataRequest().setUrgent();
    }

    public static void startInitialSync() {
        Context appContext = context;
        if (appContext == null) {
            Log.w("WearSync", "The app has not started; no sync");
            return;
        }
        try {
            Wearable.getDataClient(appContext).putDataItem(buildConfigRequest())
                    .addOnFailureListener(e -> Log.w("WearSync", "Initial sync failed: " + e.getMessage()));
        } catch (RuntimeException e) {
            Log.w("WearSync", "No Wear OS services: " + e.getMessage());
        }
    }
}
