/*
 * Converts TicketDataConfig to and from a two-element structure: a nullable gyroscope through
 * TicketDataConfigGyroscopeSerializer and a header through TicketDataConfigHeaderSerializer.
 * serialize writes both in descriptor order. deserialize reads elements in whatever order the
 * decoder gives and marks each in a bit mask. It leaves the completeness check to the
 * TicketDataConfig constructor.
 */
package aida.model;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class TicketDataConfigSerializer implements GeneratedSerializer {
    public static final TicketDataConfigSerializer INSTANCE = new TicketDataConfigSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 2 matches the two addElement calls. Their order makes gyroscope index 0 and
        // header index 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.TicketDataConfig", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("gyroscope", false);
        pluginGeneratedSerialDescriptor.addElement("header", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    public final void b() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TicketDataConfig ticketDataConfig = (TicketDataConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ticketDataConfig, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The nullable variant writes a null gyroscope as an explicit null.
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, TicketDataConfigGyroscopeSerializer.INSTANCE, ticketDataConfig.gyroscope);
        TicketDataConfigHeaderSerializer headerSerializer = TicketDataConfigHeaderSerializer.INSTANCE;
        ((CompositeEncoder) compositeEncoder).encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, headerSerializer, ticketDataConfig.header);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The gyroscope entry is wrapped with getNullable to match the nullable encode and decode
        // calls. The order follows the descriptor.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(TicketDataConfigGyroscopeSerializer.INSTANCE), TicketDataConfigHeaderSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // elements are always read by index, whatever this returns
        compositeDecoder.decodeSequentially();
        TicketDataConfigHeader ticketDataConfigHeader = null;
        TicketDataConfigGyroscope ticketDataConfigGyroscope = null;
        // Bit value 1 records gyroscope and bit value 2 records header.
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The bit is set even when the decoded gyroscope is null, so presence and value
                // are tracked separately.
                ticketDataConfigGyroscope = (TicketDataConfigGyroscope) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, TicketDataConfigGyroscopeSerializer.INSTANCE, ticketDataConfigGyroscope);
                mask |= 1;
            } else if (index != 1) {
                // Indices other than 0 and 1 are rejected with UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                ticketDataConfigHeader = (TicketDataConfigHeader) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, TicketDataConfigHeaderSerializer.INSTANCE, ticketDataConfigHeader);
                mask |= 2;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Input without a header key reaches the constructor with mask 1, which fails the check
        // against 3 and throws.
        return new TicketDataConfig(mask, ticketDataConfigGyroscope, ticketDataConfigHeader);
    }
}
