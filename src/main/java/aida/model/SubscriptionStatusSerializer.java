/*
 * Maps SubscriptionState values to and from a format's enum representation by ordinal. The
 * descriptor names four constants in order. serialize writes a value's ordinal against that
 * descriptor, and deserialize asks the decoder for an index and picks that position from
 * SubscriptionState.values().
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

public final class SubscriptionStatusSerializer implements GeneratedSerializer {
    public static final EnumDescriptor descriptor;
    public static final SubscriptionStatusSerializer INSTANCE = new SubscriptionStatusSerializer();

    static {
        // Names are tied to SubscriptionState constants only by position, so this order and count
        // must match the enum's declaration order. Reordering either side swaps which constant a
        // name decodes to.
        EnumDescriptor enumSerialDescriptor = new EnumDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.Subscription.Status", 4);
        enumSerialDescriptor.addElement("ACTIVE", false);
        enumSerialDescriptor.addElement("LOCKED", false);
        enumSerialDescriptor.addElement("TERMINATED", false);
        enumSerialDescriptor.addElement("CANCELLED", false);
        descriptor = enumSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // For an input of TERMINATED the decoder yields index 2, and values()[2] is returned.
        // values() builds a fresh array on each call.
        return SubscriptionState.values()[decoder.decodeEnum(descriptor)];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SubscriptionState subscriptionState = (SubscriptionState) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(subscriptionState, "value");
        int ordinal = subscriptionState.ordinal();
        // Only the ordinal reaches the encoder, and the format turns it back into a name through
        // the descriptor.
        encoder.encodeEnum(descriptor, ordinal);
    }


    public final void b() {
    }
}
