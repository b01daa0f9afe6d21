package de.rendavia.mticket.backend;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shop backends the host app registered (updateBackend) and the one in use (setBackend).
 * Every backend is reached at the base URL of the setting: the system property
 * "mticket.backend.url" when set, else the resource mticket_backend_url. Backends carry the feature
 * licences their configuration grants; this app's configuration grants none.
 */
public final class BackendManager {

    private static final String PREFS = "mTicketBackend";
    private static final String KEY_CURRENT = "current";
    private static final Map<String, Backend> backends = new LinkedHashMap<>();
    private static String currentIdentifier;

    private BackendManager() {
    }

    /**
     * Restores the backend chosen last.
     */
    public static void init(Context context) {
        if (currentIdentifier == null) {
            currentIdentifier = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CURRENT, null);
        }
    }

    /**
     * Registers the backend, or updates its client name and application key.
     */
    public static synchronized Backend updateBackend(Context context, String identifier, String clientName, String applicationKey) {
        if (identifier == null) {
            throw new IllegalArgumentException("identifier == null");
        }
        Backend backend = backends.get(identifier);
        if (backend == null) {
            backend = createBackend(context, identifier);
            backends.put(identifier, backend);
        }
        backend.setClientName(clientName);
        backend.setApplicationKey(applicationKey);
        return backend;
    }

    /**
     * Makes a registered backend the one in use.
     */
    public static synchronized void setBackend(Context context, String identifier) {
        if (!backends.containsKey(identifier)) {
            throw new IllegalArgumentException("Backend " + identifier + " does not exist");
        }
        currentIdentifier = identifier;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CURRENT, identifier).apply();
    }

    public static synchronized Backend getBackend(Context context, String identifier) {
        return identifier == null ? null : backends.get(identifier);
    }

    /**
     * The backend in use: the one set last, else the only or first one registered.
     */
    public static synchronized Backend getBackend() {
        Backend backend = currentIdentifier == null ? null : backends.get(currentIdentifier);
        if (backend == null && !backends.isEmpty()) {
            backend = backends.values().iterator().next();
        }
        return backend;
    }

    public static Backend getCurrentBackend() {
        return getBackend();
    }

    public static Backend getActiveBackend() {
        return getBackend();
    }

    public static Backend getInstance() {
        return getBackend();
    }

    /**
     * The registered backends, in the order they were registered.
     */
    public static synchronized java.util.List<Backend> getBackends() {
        return new java.util.ArrayList<>(backends.values());
    }

    /**
     * Whether a backend was chosen (setBackend) since the app was installed.
     */
    public static boolean isBackendChosen(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(KEY_CURRENT);
    }

    private static Backend createBackend(Context context, String identifier) {
        String base = System.getProperty("mticket.backend.url");
        if (base == null || base.isEmpty()) {
            base = context.getString(R.string.mticket_backend_url);
        }
        URL url;
        try {
            url = new URL(base);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Backend URL " + base + " is malformed", e);
        }
        String route = url.getPath().endsWith("/") ? url.getPath() : url.getPath() + "/";
        JsonObject config = new JsonObject();
        config.addProperty("identifier", identifier);
        config.addProperty("displayName", identifier);
        config.addProperty("webservice_protocol", url.getProtocol());
        config.addProperty("backendHost", url.getHost());
        config.addProperty("backendRoute", route);
        config.addProperty("backendIsDefault", backends.isEmpty());
        if (url.getPort() != -1) {
            JsonObject port = new JsonObject();
            port.addProperty("number", url.getPort());
            config.add("mPort", port);
        }
        config.add("licenses", new JsonArray());
        LogCat.v("BackendManager", "createBackend " + identifier + " at " + base);
        return GsonProvider.getGson().fromJson(config, Backend.class);
    }
}
