/*
 * Date-system contract whose default methods build date-times from temporal objects. localDateTime
 * pairs the chronology's own date(temporal) with a LocalTime read from the same temporal.
 * zonedDateTime first resolves a zone, then prefers an exact instant and falls back to a local
 * date-time placed in that zone. Failures from these steps are rethrown as DateTimeException, with
 * the temporal's class in the message and the first error kept as the cause.
 */
package j$.time.chrono;

import j$.time.DateTimeException;
import j$.time.Instant;
import j$.time.LocalTime;
import j$.time.ZoneId;
import j$.time.format.ResolverStyle;
import j$.time.temporal.ChronoField;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalQueries;
import j$.time.temporal.ValueRange;

import java.util.Map;
import java.util.Objects;

public interface Chronology extends Comparable<Chronology> {
    @Override
    int compareTo(Chronology other);

    ChronoLocalDate date(int prolepticYear, int month, int dayOfMonth);

    ChronoLocalDate date(TemporalAccessor temporal);

    ChronoLocalDate dateEpochDay(long epochDay);

    ChronoLocalDate dateYearDay(int prolepticYear, int dayOfYear);

    @Override
    boolean equals(Object obj);

    String getId();

    boolean isLeapYear(long prolepticYear);

    default ChronoLocalDateTime localDateTime(TemporalAccessor temporal) {
        try {
            // The date part comes from this chronology and the time part from LocalTime.from, so
            // the temporal must supply both; a failure in either step reaches the catch below.
            return date(temporal).atTime(LocalTime.from(temporal));
        } catch (DateTimeException ex) {
            throw new DateTimeException("Unable to obtain ChronoLocalDateTime from TemporalAccessor: " + temporal.getClass(), ex);
        }
    }

    ValueRange range(ChronoField chronoField);

    ChronoLocalDate resolveDate(Map map, ResolverStyle style);

    static Chronology from(TemporalAccessor temporal) {
        Objects.requireNonNull(temporal, "temporal");
        Chronology obj = (Chronology) temporal.query(TemporalQueries.chronology());
        // When the temporal carries no chronology, the query returns null and ISO is used instead,
        // so this method never returns null.
        return obj != null ? obj : IsoChronology.INSTANCE;
    }

    default ChronoZonedDateTime zonedDateTime(Instant instant, ZoneId zone) {
        return ChronoZonedDateTimeImpl.ofInstant(this, instant, zone);
    }

    default ChronoZonedDateTime zonedDateTime(TemporalAccessor temporal) {
        try {
            ZoneId zone = ZoneId.from(temporal);
            // An exact instant is tried first because it fixes the offset without ambiguity;
            // temporals that only carry local fields make Instant.from throw, which selects the
            // fallback.
            try {
                return zonedDateTime(Instant.from(temporal), zone);
            } catch (DateTimeException unused) {
                // Fallback path: the local date-time is passed through ensureValid with this
                // chronology, then ofBest places it in the zone with null as the third argument.
                return ChronoZonedDateTimeImpl.ofBest(ChronoLocalDateTimeImpl.ensureValid(this, localDateTime(temporal)), zone, null);
            }
        } catch (DateTimeException ex) {
            throw new DateTimeException("Unable to obtain ChronoZonedDateTime from TemporalAccessor: " + temporal.getClass(), ex);
        }
    }
}
