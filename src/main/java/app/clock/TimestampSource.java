/*
 * Turns the epoch milliseconds of a ZonedClock's Timestamp into date-time values in the zone held
 * by TimeZones.berlin. toLocalDateTime keeps the wall-clock fields of that zoned value and drops
 * the zone.
 */
package app.clock;

import app.time.TimeZones;
import app.timestamp.Timestamp;
import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public interface TimestampSource {

    /**
     * Casts its argument to ZonedClock, so any other implementation fails here with
     * ClassCastException.
     */
    static ZonedDateTime toZonedDateTime(TimestampSource timestampSource) {
        long millis = ((Timestamp) ((ZonedClock) timestampSource).timestamp.getValue()).currentTimeMillis();
        ZoneId zoneId = TimeZones.berlin;
        Intrinsics.checkNotNullParameter(zoneId, "timeZone");
        ZonedDateTime atZone = Instant.ofEpochMilli(millis).atZone(zoneId);
        Intrinsics.checkNotNullExpressionValue(atZone, "atZone(...)");
        return atZone;
    }

    default LocalDateTime toLocalDateTime() {
        LocalDateTime localDateTime = toZonedDateTime(this).toLocalDateTime();
        Intrinsics.checkNotNullExpressionValue(localDateTime, "toLocalDateTime(...)");
        return localDateTime;
    }
}
