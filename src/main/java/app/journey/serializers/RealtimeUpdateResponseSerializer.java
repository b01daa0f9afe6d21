/*
 * Converts RealtimeUpdateResponse to and from a kotlinx.serialization format as a structure with
 * one required element, trips. serialize always writes that element with the list serializer held
 * in RealtimeUpdateResponse.childSerializers. deserialize reads elements until the end marker,
 * then leaves it to the field-mask constructor to reject input in which trips never appeared.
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
import java.util.List;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RealtimeUpdateResponseSerializer implements GeneratedSerializer {
    
    public static final RealtimeUpdateResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RealtimeUpdateResponseSerializer realtimeUpdateResponseSerializer = new RealtimeUpdateResponseSerializer();
        INSTANCE = realtimeUpdateResponseSerializer;
        // The element count 1 matches the single addElement call, and trips is marked as not
        // optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.RealtimeUpdateResponse", realtimeUpdateResponseSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("trips", false);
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
        RealtimeUpdateResponse realtimeUpdateResponse = (RealtimeUpdateResponse)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(realtimeUpdateResponse, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        ((CompositeEncoder)beginStructure).encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, RealtimeUpdateResponse.childSerializers[0], realtimeUpdateResponse.trips);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Returns the same list serializer instance that serialize and deserialize use.
        return new KSerializer[]{RealtimeUpdateResponse.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = RealtimeUpdateResponse.childSerializers;
        compositeDecoderBeginStructure.decodeSequentially();
        List list = null;
        int i = 0;
        boolean z = true;
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 (CompositeDecoder.DECODE_DONE) ends the loop, and any index other than 0 throws
            // UnknownFieldException.
            if (iDecodeElementIndex == -1) {
                z = false;
            } else {
                if (iDecodeElementIndex != 0) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                list = (List)compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], list);
                // The mask has only bit 0, so it is set to 1 directly. If trips never arrives, i
                // stays 0 and the constructor throws MissingFieldException, because 0 & 1 is not
                // 1.
                i = 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new RealtimeUpdateResponse(i, list);
    }
}
