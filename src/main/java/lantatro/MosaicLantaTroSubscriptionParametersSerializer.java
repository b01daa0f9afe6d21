/*
 * Encodes and decodes MosaicLantaTroSubscriptionParameters as a seven-element
 * kotlinx.serialization structure. The static descriptor fixes the element names and indexes 0 to
 * 6. serialize writes the elements in that order, using primitive calls for the strings and the
 * flag and the shared MosaicLantaTroSubscriptionParameters.serializers array for the three lists.
 * deserialize reads elements in any order, builds a presence mask and passes everything to the
 * mask-taking constructor, which rejects incomplete input. childSerializers reports the same
 * per-index serializers so the format can see each element's type.
 */
package lantatro;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class MosaicLantaTroSubscriptionParametersSerializer implements GeneratedSerializer {

    @NotNull
    public static final MosaicLantaTroSubscriptionParametersSerializer INSTANCE = new MosaicLantaTroSubscriptionParametersSerializer();

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "de.zenbetro.info.kmm.remote.mosaic.api.lantatro.model.MosaicLantaTroSubscriptionParameters",
                INSTANCE, 7);
        // All seven elements are required; the order of these calls defines the indexes used
        // throughout this class and in the constructor's mask.
        desc.addElement("accountId", false);
        desc.addElement("active", false);
        desc.addElement("appId", false);
        desc.addElement("dlid", false);
        desc.addElement("stations", false);
        desc.addElement("timePeriods", false);
        desc.addElement("weekdays", false);
        descriptor = desc;
    }

    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }


    public final void b() {
        // no-op
    }

    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        MosaicLantaTroSubscriptionParameters obj = (MosaicLantaTroSubscriptionParameters) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);

        output.encodeStringElement(descriptor, 0, obj.accountId);
        output.encodeBooleanElement(descriptor, 1, obj.active);
        output.encodeStringElement(descriptor, 2, obj.appId);
        output.encodeStringElement(descriptor, 3, obj.dlid);

        // The list serializers come from the model class, so encoding and decoding share one
        // serializer per index.
        KSerializer[] serializers = MosaicLantaTroSubscriptionParameters.serializers;
        output.encodeSerializableElement(descriptor, 4, serializers[4], obj.stations);
        output.encodeSerializableElement(descriptor, 5, serializers[5], obj.timePeriods);
        output.encodeSerializableElement(descriptor, 6, serializers[6], obj.weekdays);

        output.endStructure(descriptor);
    }

    /**
     * Order must match the descriptor: strings at 0, 2 and 3, the boolean at 1, and the list
     * serializers at 4 to 6.
     */
    @NotNull
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = MosaicLantaTroSubscriptionParameters.serializers;
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                serializers[4],
                serializers[5],
                serializers[6]
        };
    }

    @NotNull
    public Object deserialize(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = MosaicLantaTroSubscriptionParameters.serializers;

        input.decodeSequentially();

        int flags = 0;
        String accountId = null;
        // active starts as false, but the mask, not this default, decides whether it was read.
        boolean active = false;
        String appId = null;
        String dlid = null;
        List stations = null;
        List timePeriods = null;
        List weekdays = null;

        boolean reading = true;
        // Reads until decodeElementIndex returns -1; an index outside 0 to 6 throws
        // UnknownFieldException.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case 0:
                    accountId = input.decodeStringElement(desc, 0);
                    flags |= 1;
                    break;
                case 1:
                    active = input.decodeBooleanElement(desc, 1);
                    flags |= 2;
                    break;
                case 2:
                    appId = input.decodeStringElement(desc, 2);
                    flags |= 4;
                    break;
                case 3:
                    dlid = input.decodeStringElement(desc, 3);
                    flags |= 8;
                    break;
                case 4:
                    // 16 marks stations; a complete read sets 1 + 2 + 4 + 8 + 16 + 32 + 64 = 127.
                    stations = (List) input.decodeSerializableElement(desc, 4, serializers[4], stations);
                    flags |= 16;
                    break;
                case 5:
                    timePeriods = (List) input.decodeSerializableElement(desc, 5, serializers[5], timePeriods);
                    flags |= 32;
                    break;
                case 6:
                    weekdays = (List) input.decodeSerializableElement(desc, 6, serializers[6], weekdays);
                    flags |= 64;
                    break;
                case -1:
                    reading = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // The structure is closed before the object is built, so the format finishes reading it
        // first.
        input.endStructure(desc);
        return new MosaicLantaTroSubscriptionParameters(flags, accountId, active, appId, dlid, stations, timePeriods, weekdays);
    }
}
