package app.core.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's named stores, one instance per name; {@link #init} gives it the application context
 * at start.
 */
public final class StorageFactory {

    private static Context appContext;
    private static final Map<String, KeyValueStorage> STORES = new HashMap<>();

    private StorageFactory() {
    }

    /** Called at the app's start: the stores then belong to this (new) application. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // called from the application's attachBaseContext, before it has an application context
        appContext = app != null ? app : context;
        STORES.clear();
    }

    public static synchronized KeyValueStorage getStorage(String name) {
        if (appContext == null) {
            throw new IllegalStateException("StorageFactory.init was not called");
        }
        KeyValueStorage storage = STORES.get(name);
        if (storage == null) {
            storage = new PreferencesStorage(appContext, name);
            STORES.put(name, storage);
        }
        return storage;
    }
}
