/*
 * kotlinx.serialization serializer for ForceNotificationBody, encoded as a structure of three
 * string elements at indices 0, 1 and 2. serialize writes them in index order. deserialize accepts
 * them in whatever order the decoder reports, records each one seen in a bit mask and passes that
 * mask to the body's mask constructor, which fails if any element is missing. The descriptor names
 * the third element accountId while the field is subscriberId, so accountId is the name used in
 * the encoded form.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import app.favorites.ui.l_2;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ForceNotificationBodySerializer implements GeneratedSerializer {
    public static final ForceNotificationBodySerializer INSTANCE = new ForceNotificationBodySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The 3 is the element count and must match the number of addElement calls and child
        // serializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.lantatro.LantaTroApiImpl.ForceNotificationBody", INSTANCE, 3);
        // Each false marks the element as required, so none of the three may be left out of the
        // input.
        pluginGeneratedSerialDescriptor.addElement("announcementId", false);
        pluginGeneratedSerialDescriptor.addElement("appId", false);
        pluginGeneratedSerialDescriptor.addElement("accountId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices 0 to 2, and each element is a plain string.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        input.decodeSequentially();
        String announcementId = null;
        int readMore = 1;
        int seenMask = 0;
        String appId = null;
        String subscriberId = null;
        while (readMore != 0) {
            // An index of -1 means the decoder has no more elements, so readMore becomes 0 and the
            // loop ends.
            int index = input.decodeElementIndex(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An index outside 0 to 2 throws an l_2 carrying that index.
                            throw new l_2(index);
                        }
                        subscriberId = input.decodeStringElement(descriptor2, 2);
                        // Bit value 4 records subscriberId, so reading all three elements gives 1
                        // | 2 | 4 = 7, the mask the constructor requires.
                        seenMask |= 4;
                        continue;
                    }
                    appId = input.decodeStringElement(descriptor2, 1);
                    seenMask |= 2;
                    continue;
                }
                announcementId = input.decodeStringElement(descriptor2, 0);
                seenMask |= 1;
                continue;
            }
            readMore = 0;
        }
        // The structure is closed before the body is built, and the constructor then validates the
        // mask.
        input.endStructure(descriptor2);
        return new ForceNotificationBody(seenMask, announcementId, appId, subscriberId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ForceNotificationBody forceNotificationBody = (ForceNotificationBody) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(forceNotificationBody, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // The output is cast to CompositeEncoder to write the string elements; the three writes follow index
        // order.
        CompositeEncoder stringEncoder = (CompositeEncoder) output;
        stringEncoder.encodeStringElement(descriptor2, 0, forceNotificationBody.announcementId);
        stringEncoder.encodeStringElement(descriptor2, 1, forceNotificationBody.appId);
        stringEncoder.encodeStringElement(descriptor2, 2, forceNotificationBody.subscriberId);
        output.endStructure(descriptor2);
    }


    public final void b() {
    }
}
