package de.rendavia.mticket.common;

import android.content.Context;
import android.os.SystemClock;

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

    public static long getTimeOffset(Context context) {
        return serverTimeOffset;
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
}
