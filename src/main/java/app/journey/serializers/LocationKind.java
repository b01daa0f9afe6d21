package app.journey.serializers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The kind of a trip point's location in the cloud realtime API. LocationTypeSerializer writes and
 * reads the constants by ordinal as ADDRESS, COORDINATE, POI and STATION, so this order stays.
 */
public enum LocationKind {
    ADDRESS,
    COORDINATE,
    POI,
    STATION;

    public static final Lazy cachedSerializer$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0<LocationTypeSerializer>) () -> LocationTypeSerializer.INSTANCE);
}
