package app.journey.serializers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The simple type of a trip leg in the cloud realtime API. SimpleTypeSerializer writes and reads
 * the constants by ordinal under these names, so this order stays; INSTANCE holds that serializer.
 */
public enum TransportType {
    AIRPLANE,
    BICYCLE,
    BUS,
    CHANGE,
    CHANGE_SAME_PLATFORM,
    FOOTPATH,
    SHIP,
    TRAIN;

    public static final Lazy INSTANCE =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0<SimpleTypeSerializer>) () -> SimpleTypeSerializer.INSTANCE);
}
