package app.journey.serializers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Where a public transport leg's times come from in the cloud realtime API: not found, realtime or
 * the timetable. TripPointResponseUpdateStatusSerializer maps the constants by ordinal to these
 * names, so this order stays.
 */
public enum TripPointResponseUpdateStatus {
    NOT_FOUND,
    REALTIME,
    SCHEDULE;

    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            (Function0<TripPointResponseUpdateStatusSerializer>) () -> TripPointResponseUpdateStatusSerializer.INSTANCE);
}
