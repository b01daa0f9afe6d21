/*
 * Converts MosaicDeactivationStatus to and from any kotlinx.serialization format as a structure of
 * two required string elements, reason at index 0 and source at index 1. The static descriptor
 * fixes those names and indexes, and serialize, childSerializers and deserialize all rely on that
 * order. Decoding collects the elements in whatever order the format reports them and records each
 * one in a bit mask. The MosaicDeactivationStatus constructor then rejects input that is missing
 * either element.
 */
package lantatro;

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

import org.jetbrains.annotations.NotNull;

public final class MosaicDeactivationStatusSerializer implements GeneratedSerializer {

    @NotNull
    public static final MosaicDeactivationStatusSerializer INSTANCE;

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor is given this same instance, which lets it obtain element descriptors
        // from childSerializers.
        MosaicDeactivationStatusSerializer mosaicDeactivationStatusSerializer = new MosaicDeactivationStatusSerializer();
        INSTANCE = mosaicDeactivationStatusSerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "de.zenbetro.info.kmm.remote.mosaic.api.lantatro.model.MosaicDeactivationStatus",
                mosaicDeactivationStatusSerializer,
                2
        );
        // The false argument marks each element as not optional, so a missing key is an error
        // rather than a default.
        desc.addElement("reason", false);
        desc.addElement("source", false);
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

        MosaicDeactivationStatus obj = (MosaicDeactivationStatus) value;
        PluginGeneratedSerialDescriptor desc = descriptor;

        CompositeEncoder output = encoder.beginStructure(desc);

        // Element indexes written here must match the addElement order above.
        output.encodeStringElement(desc, 0, obj.reason);
        output.encodeStringElement(desc, 1, obj.source);

        output.endStructure(desc);
    }

    @NotNull
    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[] { stringSerializer, stringSerializer };
    }

    @NotNull
    public Object deserialize(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);

        input.decodeSequentially();

        String reason = null;
        int flags = 0;
        String source = null;

        boolean reading = true;
        // decodeElementIndex returns the next element's index, or -1 once the structure ends; any
        // other index means the input has a key this descriptor doesn't list.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case 0:
                    reason = input.decodeStringElement(desc, 0);
                    // Each element sets its own bit, so a repeated key just overwrites the value
                    // and leaves the mask unchanged.
                    flags |= 1;
                    break;
                case 1:
                    source = input.decodeStringElement(desc, 1);
                    flags |= 2;
                    break;
                case -1:
                    reading = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        return new MosaicDeactivationStatus(flags, reason, source);
    }
}
