/*
 * Shared zone constants: UTC as a fixed offset, and Europe/Berlin as a region zone whose offset
 * follows that region's daylight-saving rules.
 */
package app.time;

import kotlin.jvm.internal.Intrinsics;

import java.time.ZoneId;
import java.time.ZoneOffset;

public abstract class TimeZones {
    public static final ZoneOffset utc;
    public static final ZoneId berlin;

    static {
        ZoneOffset zoneOffset = ZoneOffset.UTC;
        Intrinsics.checkNotNullExpressionValue(zoneOffset, "UTC");
        utc = zoneOffset;
        // ZoneId.of throws during class initialisation if the zone id is unknown to the runtime's
        // zone data.
        ZoneId zoneId = ZoneId.of("Europe/Berlin");
        Intrinsics.checkNotNullExpressionValue(zoneId, "of(...)");
        berlin = zoneId;
    }
}
