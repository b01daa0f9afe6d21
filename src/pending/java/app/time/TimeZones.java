package app.time;

import app.flow2.j_2;

import java.time.ZoneId;
import java.time.ZoneOffset;

/**
 * Shared zone constants, so callers do not parse zone identifiers repeatedly.
 */
public abstract class TimeZones {
    public static final ZoneOffset utc;
    public static final ZoneId berlin;

    static {
        ZoneOffset zoneOffset = ZoneOffset.UTC;
        j_2.o(zoneOffset, "UTC");
        utc = zoneOffset;
        // Berlin is a region zone, so its offset follows daylight saving time, unlike the fixed
        // UTC offset.
        ZoneId zoneId = ZoneId.of("Europe/Berlin");
        j_2.o(zoneId, "of(...)");
        berlin = zoneId;
    }
}
