package lib.core.ticketing;

import androidx.annotation.Nullable;

import app.core.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ticketing services of the app (e.g. the ticket shop connector), registered by the ticketing
 * libraries the app is built with, and whether each ticketing feature is switched on.
 */
public final class TicketManager {

    public enum Feature {
        /** the ticket shop */
        EOS,
        /** a ticket library of another provider, reached through its TicketLibConnector */
        LIB,
        /** tickets shown from web pages */
        WEB
    }

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private TicketManager() {
    }

    public static synchronized <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @Nullable
    public static synchronized <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    /** On in the configuration (TICKETING_&lt;FEATURE&gt;_ENABLED). */
    public static boolean isEnabled(Feature feature) {
        return AppConfig.instance != null && AppConfig.instance.getBoolean("TICKETING_" + feature + "_ENABLED", false);
    }
}
