/*
 * Converts MosaicPushToken to and from kotlinx.serialization formats as a structure of three
 * required string elements: appId at index 0, pushToken at 1 and reference at 2. The descriptor
 * built in the static block fixes those names and indexes, and serialize, deserialize and
 * childSerializers all follow that order. deserialize accepts elements in whatever order the
 * decoder reports them and passes a bitmask of those it saw to MosaicPushToken, which rejects any
 * that are missing.
 */
package mosaic.push;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class MosaicPushTokenSerializer implements GeneratedSerializer {

    public static final MosaicPushTokenSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is created first because the descriptor takes the serializer itself as its
        // second argument.
        MosaicPushTokenSerializer mosaicPushTokenSerializer = new MosaicPushTokenSerializer();
        INSTANCE = mosaicPushTokenSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.push.model.MosaicPushToken", mosaicPushTokenSerializer, 3);
        // The false flag marks each element as not optional, so all three must be present when
        // decoding.
        pluginGeneratedSerialDescriptor.addElement("appId", false);
        pluginGeneratedSerialDescriptor.addElement("pushToken", false);
        pluginGeneratedSerialDescriptor.addElement("reference", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    public final void b() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MosaicPushToken mosaicPushToken = (MosaicPushToken) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(mosaicPushToken, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Elements are written by descriptor index between beginStructure and endStructure; an
        // index that disagrees with the descriptor would put a value under the wrong name.
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder elementEncoder = (CompositeEncoder) compositeEncoder;
        elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, mosaicPushToken.appId);
        elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, mosaicPushToken.pushToken);
        elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, mosaicPushToken.reference);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer per element, in the same index order as the descriptor.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        String appId = null;
        int seen = 0;
        String pushToken = null;
        String reference = null;
        while (reading) {
            // Returns the next element's index, or -1 (DECODE_DONE) to end the loop; reading appId
            // then reference leaves seen = 1 | 4 = 5.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                appId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                pushToken = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seen |= 2;
            } else {
                // Any other index, such as one for a name not in the descriptor, raises
                // UnknownFieldException.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                reference = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                seen |= 4;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Missing elements are rejected here by the constructor: with seen = 5 it throws a
        // missing-field error naming pushToken.
        return new MosaicPushToken(seen, appId, pushToken, reference);
    }
}
