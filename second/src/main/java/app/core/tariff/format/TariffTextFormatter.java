package app.core.tariff.format;

import android.content.Context;

import app.core.config.AppConfig;
import app.core.config.data.tracking.TrackingMapping;
import app.core.ticketing.TicketSetup;
import de.talnolor.ticketing.TicketEosConnector;
import de.talnolor.tracking.Webbug;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the app shared by many screens: texts (splitting and joining stored strings), the
 * ticketing connector for tariff texts, tracking mappings and tracking sessions of screens.
 */
public final class TariffTextFormatter {

    private TariffTextFormatter() {
    }

    private static TicketEosConnector eosConnector;

    /**
     * Splits at every character of the delimiter set, keeping empty fields: "a§§b" with "§" gives
     * "a", "", "b".
     */
    public static String[] split(String text, String delimiters) {
        List<String> parts = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (delimiters.indexOf(c) >= 0) {
                parts.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        parts.add(current.toString());
        return parts.toArray(new String[0]);
    }

    public static String join(String[] parts, String separator) {
        return String.join(separator, parts);
    }

    /** The connector that tariff texts and ticket links use to offer products of the ticket shop. */
    public static void setEosConnector(Context context, TicketEosConnector connector) {
        eosConnector = connector;
    }

    public static TicketEosConnector getEosConnector() {
        return eosConnector;
    }

    /** Whether the app shows tickets bought elsewhere, fetched by the configured ticket fetchers. */
    public static boolean shouldLoadTicketFetchers() {
        return AppConfig.instance.getBoolean("TICKET_FETCHERS_ENABLED", false);
    }

    /** The ticket setup of the shop connector, or null when the app has no ticket shop. */
    public static TicketSetup getTicketSetup(Context context) {
        return eosConnector == null ? null : new TicketSetup(context, eosConnector);
    }

    /** The mapping of the XML resource, read once and then taken from the cache. */
    public static TrackingMapping loadTrackingMapping(Map<Integer, TrackingMapping> cache, Context context, int xmlResId) {
        TrackingMapping mapping = cache.get(xmlResId);
        if (mapping == null) {
            mapping = TrackingMapping.load(context, xmlResId);
            cache.put(xmlResId, mapping);
        }
        return mapping;
    }

    public static Sessions getInstance(Context context) {
        return new Sessions(context);
    }

    /** Tracking sessions of a screen: one is registered while the screen exists. */
    public static final class Sessions {

        private final Context context;

        Sessions(Context context) {
            this.context = context;
        }

        public int register() {
            return Webbug.startSession(context);
        }

        public void unregister(int sessionId) {
            Webbug.endSession(sessionId);
        }
    }
}
