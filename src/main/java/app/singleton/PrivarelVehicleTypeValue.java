package app.singleton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The vehicle type of a line in the cloud's line list (lines/v1/vehicleType); written by ordinal
 * through PrivarelVehicleTypeValueSerializer, in this order.
 */
public enum PrivarelVehicleTypeValue {
    BUS,
    SHIP,
    TRAIN;

    public static final PrivarelVehicleTypeValueSerializerProvider Companion = new PrivarelVehicleTypeValueSerializerProvider();
    public static final Lazy serializerDelegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SingletonFactory.INSTANCE);
}
