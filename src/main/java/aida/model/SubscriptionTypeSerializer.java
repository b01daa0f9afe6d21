/*
 * Converts SubscriptionType values to and from enum indices through a two-element EnumDescriptor
 * shared by serialize and deserialize.
 */
package aida.model;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.EnumDescriptor;

public final class SubscriptionTypeSerializer implements GeneratedSerializer {
    public static final SubscriptionTypeSerializer INSTANCE = new SubscriptionTypeSerializer();
    public static final EnumDescriptor descriptor;

    static {
        // Element order fixes the wire index: LIMITED is 0 and UNLIMITED is 1. Both serialize and
        // deserialize assume SubscriptionType declares its constants in that same order.
        EnumDescriptor enumSerialDescriptor = new EnumDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.Subscription.Type", 2);
        enumSerialDescriptor.addElement("LIMITED", false);
        enumSerialDescriptor.addElement("UNLIMITED", false);
        descriptor = enumSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    public final void b() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SubscriptionType subscriptionType = (SubscriptionType) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(subscriptionType, "value");
        // The constant's ordinal is passed as the element index, so UNLIMITED at ordinal 1 is
        // written as descriptor element 1.
        int ordinal = subscriptionType.ordinal();
        encoder.encodeEnum(descriptor, ordinal);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded index picks the constant straight from values(). An index of 2 or more would
        // throw ArrayIndexOutOfBoundsException.
        return SubscriptionType.values()[decoder.decodeEnum(descriptor)];
    }
}
