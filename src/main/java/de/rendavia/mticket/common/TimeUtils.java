package de.rendavia.mticket.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import de.rendavia.mticket.model.product.category_tree.CategoryNode;
import de.rendavia.mticket.model.product.category_tree.ProductNode;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.util.Comparator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import java.util.Calendar;
import java.util.Date;

/**
 * The shop's clock: device time corrected by the offset to the backend's time, which every
 * response's Date header updates (BaseHttpRequest.syncServerTime).
 */
public final class TimeUtils {

    private static volatile long serverTimeOffset = 0;
    private static volatile long requestStartUptime = 0;

    private TimeUtils() {
    }

    /**
     * The language the shop's texts are asked in: the one the app's resources use.
     */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static void init(Context context) {
        serverTimeOffset = 0;
    }

    /**
     * Marks when a request was sent; the server's time is taken as of that moment, half way
     * through the round trip at most.
     */
    public static void markRequestStart() {
        requestStartUptime = SystemClock.elapsedRealtime();
    }

    /**
     * Stores the offset between the backend's time, read from a response sent at elapsedRealtime,
     * and the device clock.
     */
    public static void setServerTime(Context context, long serverTime, long elapsedRealtime) {
        long deviceTimeAtResponse = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - elapsedRealtime);
        serverTimeOffset = serverTime - deviceTimeAtResponse;
    }

    public static long getServerTimeOffset() {
        return serverTimeOffset;
    }

    /**
     * The uptime of the last product sync (markManifestSync), which the product list's footer adds
     * to the wall clock less the uptime now to tell when the products were last updated.
     */
    public static long getTimeOffset(Context context) {
        return getLastManifestSyncTime(context);
    }

    public static long now() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public static long getCurrentTimeMillis() {
        return now();
    }

    public static long currentTimeMillis() {
        return now();
    }

    public static long getCurrentTime() {
        return now();
    }

    public static Date getCurrentDate() {
        return new Date(now());
    }

    public static Date getNow() {
        return getCurrentDate();
    }

    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now());
        return calendar;
    }

    /** Tickets are synced again when the last sync is older than this. */
    private static final long SYNC_INTERVAL = 15 * 60 * 1000L;
    private static final long TICK = 60 * 1000L;

    /**
     * Category entries before product entries; otherwise the catalogue's order.
     */
    public static final Comparator<CategoryNode> defaultComparator = new Comparator<CategoryNode>() {
        @Override
        public int compare(CategoryNode a, CategoryNode b) {
            return Boolean.compare(!(a instanceof ProductNode), !(b instanceof ProductNode));
        }
    };

    private static final Set<MessageEventListener> tickListeners = new CopyOnWriteArraySet<>();
    private static final Set<TimeTickListener> timeTickListeners = new CopyOnWriteArraySet<>();
    private static Handler tickHandler;
    private static long lastTick;
    private static final Runnable TICK_RUNNABLE = new Runnable() {
        @Override
        public void run() {
            long time = now();
            long diff = lastTick == 0 ? TICK : time - lastTick;
            lastTick = time;
            for (MessageEventListener listener : tickListeners) {
                listener.onRefreshTick(diff);
            }
            for (TimeTickListener listener : timeTickListeners) {
                listener.onTimeTick(time);
            }
            scheduleTick();
        }
    };

    private static synchronized void scheduleTick() {
        if (tickHandler == null) {
            tickHandler = new Handler(Looper.getMainLooper());
        }
        tickHandler.removeCallbacks(TICK_RUNNABLE);
        if (!tickListeners.isEmpty() || !timeTickListeners.isEmpty()) {
            tickHandler.postDelayed(TICK_RUNNABLE, TICK - now() % TICK);
        }
    }

    /**
     * Calls the listener at every full minute while it is added.
     */
    public static void addTickListener(MessageEventListener listener) {
        tickListeners.add(listener);
        scheduleTick();
    }

    public static void removeTickListener(MessageEventListener listener) {
        tickListeners.remove(listener);
        scheduleTick();
    }

    public static void addTimeTickListener(TimeTickListener listener) {
        timeTickListeners.add(listener);
        scheduleTick();
    }

    public static void removeTimeTickListener(TimeTickListener listener) {
        timeTickListeners.remove(listener);
        scheduleTick();
    }

    /**
     * Remembers that the tickets were synced now.
     */
    public static void markTicketSync(Context context) {
        SharedPrefsHelper.saveString(context, MobileShopPrefKey.LAST_TICKET_SYNC, String.valueOf(SystemClock.uptimeMillis()));
    }

    /**
     * The uptime of the last ticket sync; 0 before the first one (or after a restart of the device).
     */
    public static long getLastSyncUptime(Context context) {
        long uptime = SharedPrefsHelper.getLong(context, MobileShopPrefKey.LAST_TICKET_SYNC, 0);
        return uptime > SystemClock.uptimeMillis() ? 0 : uptime;
    }

    public static boolean isSyncRequired(Context context) {
        long last = getLastSyncUptime(context);
        return last == 0 || SystemClock.uptimeMillis() - last > SYNC_INTERVAL;
    }

    public static boolean isTicketSyncDue(Context context) {
        return isSyncRequired(context);
    }

    public static void markManifestSync(Context context) {
        SharedPrefsHelper.saveString(context, MobileShopPrefKey.LAST_MANIFEST_SYNC, String.valueOf(SystemClock.uptimeMillis()));
    }

    /**
     * The uptime of the last product and manifest sync; 0 before the first one.
     */
    public static long getLastManifestSyncTime(Context context) {
        return SharedPrefsHelper.getLong(context, MobileShopPrefKey.LAST_MANIFEST_SYNC, 0);
    }

    /**
     * How the session is authenticated, for the debug screens.
     */
    public static String getAnonymousType(Context context) {
        return String.valueOf(SessionManager.getAuthType(context));
    }
}
