/*
 * Converts TicketDataConfigGyroscope to and from kotlinx.serialization formats as a structure with
 * one string element named image. The instance and its descriptor are built once in the static
 * initializer. serialize writes element 0. deserialize loops over element indexes until the
 * decoder reports the end and records the fields it saw in a bit mask, which the model's
 * constructor checks so that input lacking image is rejected.
 */
package aida.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TicketDataConfigGyroscopeSerializer implements GeneratedSerializer {
    public static final TicketDataConfigGyroscopeSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so there are no serializers for them.
        return new KSerializer[0];
    }

    static {
        TicketDataConfigGyroscopeSerializer serializer = new TicketDataConfigGyroscopeSerializer();
        INSTANCE = serializer;
        // Declared with one element, matching the single addElement call below; the serial name is
        // the literal given here, not this class's Java package.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketDataConfigGyroscope", serializer, 1);
        // false marks image as not optional, so formats expect it to be present.
        pluginGeneratedSerialDescriptor.addElement("image", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TicketDataConfigGyroscope ticketDataConfigGyroscope = (TicketDataConfigGyroscope) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticketDataConfigGyroscope, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, ticketDataConfigGyroscope.image);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order follows element indexes: index 0, image, uses the string serializer.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        String str = null;
        boolean z = true;
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                // Records that image was read; after a normal decode the mask is 1.
                i |= 1;
            } else {
                // Any other index is an element this descriptor does not define.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // If image never appeared, str stays null and i stays 0, so the constructor throws the
        // missing-field exception.
        return new TicketDataConfigGyroscope(i, str);
    }
}
