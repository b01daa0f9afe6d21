package app.journey.serializers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * A realtime flag on a trip point of the cloud realtime API. TripPointResponseFlagSerializer writes
 * and reads the constants by ordinal as CANCELED, PLATFORM_CHANGED and UNREACHABLE, so this order
 * stays; INSTANCE holds that serializer.
 */
public enum RouteEvent {
    CANCELED,
    PLATFORM_CHANGED,
    UNREACHABLE;

    public static final Lazy INSTANCE =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0<TripPointResponseFlagSerializer>) () -> TripPointResponseFlagSerializer.INSTANCE);
}
