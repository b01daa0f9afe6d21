package app.core.tariff.format;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableStringBuilder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.core.config.AppConfig;
import app.core.storage.KeyValueStorage;
import app.core.storage.StorageFactory;
import app.core.util.AppFlags;
import app.data.DateTime;
import core.common.data.request.RequestError;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import lib.core.location.LocationService;
import app.core.config.data.tracking.TrackingMapping;
import app.core.ticketing.TicketSetup;
import de.talnolor.ticketing.TicketEosConnector;
import de.talnolor.tracking.Webbug;
import de.talnolor.tracking.data.TrackingParam;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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

    /** The time of day as the device shows times ("14:05", or "2:05 PM"). */
    public static String formatTime(Context context, DateTime time) {
        return android.text.format.DateFormat.getTimeFormat(context).format(time.toDate());
    }

    /** "350 m", "1.2 km". */
    public static String formatDistance(Context context, int metres) {
        return metres < 1000 ? metres + " m" : String.format(Locale.getDefault(), "%.1f km", metres / 1000.0);
    }

    /** The HCI filter that lets through only journeys of these product bits. */
    public static HCIJourneyFilter createProductFilter(int productMask) {
        HCIJourneyFilter filter = new HCIJourneyFilter();
        filter.setType(HCIJourneyFilterType.PROD);
        filter.setMode(HCIJourneyFilterMode.INC);
        filter.setValue(String.valueOf(productMask));
        return filter;
    }

    /** The text for the user about a failed request. */
    public static CharSequence getErrorMessage(Context context, RequestError error) {
        int text = error.code == RequestError.ErrorCode.SERVER_CONNECTION_ERROR ? de.talnolor.common.R.string.haf_error_code_CGI_FAIL
                : error.code == RequestError.ErrorCode.NO_RESULT ? de.talnolor.common.R.string.haf_no_result
                : de.talnolor.common.R.string.haf_error_code_SYNC_INVALID;
        return new SpannableStringBuilder(context.getString(text));
    }

    /** The user's favourite locations (the "favorite_locations" store), in the order they were added. */
    public static List<Location> getFavoriteLocations() {
        KeyValueStorage store = StorageFactory.getStorage("favorite_locations");
        List<String> keys = new ArrayList<>(store.keys());
        java.util.Collections.sort(keys);
        List<Location> favorites = new ArrayList<>();
        for (String key : keys) {
            Location location = Location.createLocation(store.get(key));
            if (location != null) {
                favorites.add(location);
            }
        }
        return favorites;
    }

    public static LocationService getLocationService(Context context) {
        if (LocationService.instance == null) {
            LocationService.instance = new LocationService(context);
        }
        return LocationService.instance;
    }

    /** The width of the widget in pixels (its minimum width as the launcher reports it). */
    public static int getWidgetWidth(Context context, int widgetId) {
        int widthDp = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        return AppFlags.dpToPx(context, widthDp);
    }

    /** A dot of the page indicator in the colour. */
    public static Bitmap createIndicatorBitmap(Context context, int colorRes) {
        int size = AppFlags.dpToPx(context, 8);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }

    /**
     * Refreshes the widgets (all when ids is null) in the background every
     * WIDGET_NEARBY_DEPARTURES_REFRESH_MINUTES (default 15).
     */
    public static void scheduleWidgetUpdates(Context context, int[] ids) {
        long interval = AppConfig.instance.getInt("WIDGET_NEARBY_DEPARTURES_REFRESH_MINUTES", 15) * 60000L;
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int id : ids != null ? ids : new int[]{-1}) {
            alarms.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, widgetRefresh(context, id));
        }
    }

    public static void cancelWidgetUpdates(Context context, int[] ids) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int id : ids != null ? ids : new int[]{-1}) {
            alarms.cancel(widgetRefresh(context, id));
        }
    }

    private static PendingIntent widgetRefresh(Context context, int id) {
        Intent intent = new Intent().setClassName(context, "de.talnolor.widget.services.NearbyDeparturesWidgetReceiver")
                .setAction("widget.nearbydepartures.refresh")
                .putExtra("widget.nearbystations.id", id);
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Whether a refresh the user asked for (started in the foreground) runs as a foreground service. */
    public static boolean startForegroundIfNeeded(Service service, boolean startedForeground, boolean online) {
        return startedForeground && online && Build.VERSION.SDK_INT >= 26;
    }

    public static void onForegroundStarted(Service service) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel("widget_refresh") == null) {
            manager.createNotificationChannel(new NotificationChannel("widget_refresh", "Widget", NotificationManager.IMPORTANCE_MIN));
        }
        service.startForeground(4300, new NotificationCompat.Builder(service, "widget_refresh")
                .setSmallIcon(de.talnolor.android.R.drawable.haf_action_refresh)
                .setContentTitle(service.getString(de.talnolor.widget.nearbydepartures.R.string.haf_title_stationtable_result))
                .build());
    }

    /** The bytes of a message from the app on a watch: the watch sends its data Base64 encoded. */
    public static byte[] decode(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }

    /** The parameters of a tracking entry as the parameters of the app's tracking calls. */
    public static Webbug.Param[] toParameterMap(List<TrackingParam> params) {
        List<Webbug.Param> result = new ArrayList<>();
        if (params != null) {
            for (TrackingParam param : params) {
                result.add(new Webbug.Param(param.getName(), param.getValue()));
            }
        }
        return result.toArray(new Webbug.Param[0]);
    }

    private static final java.util.concurrent.ExecutorService BACKGROUND = java.util.concurrent.Executors.newCachedThreadPool();

    /** Runs the task on a thread of the app's background pool. */
    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }
}
