/*
 * Converts a RealtimeUpdateRequest to and from a structure with two elements: trips and an
 * optional net string. serialize writes trips through the first child serializer that
 * RealtimeUpdateRequest keeps, and writes net only when needed. deserialize reads elements in
 * whatever order the decoder reports them, records the ones it saw in a bit mask, and hands the
 * mask and the values to RealtimeUpdateRequest's three-argument constructor. The descriptor built
 * in the static block fixes the element names and indices that both directions rely on.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class RealtimeUpdateRequestSerializer implements GeneratedSerializer {

    public static final RealtimeUpdateRequestSerializer INSTANCE = new RealtimeUpdateRequestSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 2 must equal the number of addElement calls; the true flag marks net optional,
        // and false marks trips required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.RealtimeUpdateRequest", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("trips", false);
        pluginGeneratedSerialDescriptor.addElement("net", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void patch() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RealtimeUpdateRequest realtimeUpdateRequest = (RealtimeUpdateRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(realtimeUpdateRequest, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The list serializer comes from RealtimeUpdateRequest, so both directions use the same
        // one.
        KSerializer kSerializer = RealtimeUpdateRequest.childSerializers[0];
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) beginStructure;
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializer, realtimeUpdateRequest.trips);
        // the net is only written when it differs from the default or defaults are encoded
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || !Intrinsics.areEqual(realtimeUpdateRequest.net, "HVV")) {
            compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, realtimeUpdateRequest.net);
        }
        // endStructure closes the object opened by beginStructure and must come after both element
        // writes.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializer = RealtimeUpdateRequest.childSerializers;
        // Entries follow element indices: index 0 is the list serializer for trips, index 1 is
        // StringSerializer for net.
        return new KSerializer[]{kSerializer[0], StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = RealtimeUpdateRequest.childSerializers;
        beginStructure.decodeSequentially();
        boolean reading = true;
        int i = 0;
        List list = null;
        String str = null;
        while (reading) {
            // -1 means the decoder has no more elements; 0 and 1 are trips and net, and any other
            // index is rejected.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    // Bit 2 records that net was present, and bit 1 below records trips. Example:
                    // input with only trips gives i = 1, and input with both gives i = 3.
                    i |= 2;
                } else {
                    // The earlier list is passed as the previous value, so a repeated trips
                    // element is decoded with what was read before.
                    list = (List) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], list);
                    i |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Fields never seen stay null here; the constructor receives the mask so it can tell them
        // apart.
        return new RealtimeUpdateRequest(i, list, str);
    }
}
