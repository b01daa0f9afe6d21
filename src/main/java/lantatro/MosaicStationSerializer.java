/*
 * Encodes and decodes MosaicStation as a three-string kotlinx.serialization structure, with dhid
 * at index 0, name at 1 and key at 2. The subscription and parameters serializers reach it through
 * ArrayListSerializer for their stations lists. Decoding reads elements in any order into locals
 * and sets one mask bit per element. The completeness check is left to the MosaicStation
 * constructor.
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

public final class MosaicStationSerializer implements GeneratedSerializer {

    @NotNull
    public static final MosaicStationSerializer INSTANCE;

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is assigned first, and the descriptor is then built around that same object.
        MosaicStationSerializer mosaicStationSerializer = new MosaicStationSerializer();
        INSTANCE = mosaicStationSerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "de.zenbetro.info.kmm.remote.mosaic.api.lantatro.model.MosaicStation",
                mosaicStationSerializer,
                3
        );
        // These are required elements; their order here is the index order that serialize and
        // deserialize use.
        desc.addElement("dhid", false);
        desc.addElement("name", false);
        desc.addElement("key", false);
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

        MosaicStation obj = (MosaicStation) value;
        PluginGeneratedSerialDescriptor desc = descriptor;

        CompositeEncoder output = encoder.beginStructure(desc);

        // All three strings are written with no condition, so every station this method encodes
        // carries the full set of keys the decoder requires.
        output.encodeStringElement(desc, 0, obj.dhid);
        output.encodeStringElement(desc, 1, obj.name);
        output.encodeStringElement(desc, 2, obj.key);

        output.endStructure(desc);
    }

    @NotNull
    public KSerializer[] childSerializers() {
        // One StringSerializer per element index, matching the descriptor's three entries.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @NotNull
    public Object deserialize(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);

        input.decodeSequentially();

        int flags = 0;
        String dhid = null;
        String name = null;
        String key = null;

        boolean reading = true;
        // Stops on -1; any other unknown index means the input has an extra key and throws
        // UnknownFieldException.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case 0:
                    dhid = input.decodeStringElement(desc, 0);
                    flags |= 1;
                    break;
                case 1:
                    name = input.decodeStringElement(desc, 1);
                    flags |= 2;
                    break;
                case 2:
                    key = input.decodeStringElement(desc, 2);
                    // With all three read the mask is 1 + 2 + 4 = 7; a repeated key overwrites the
                    // value without changing the mask.
                    flags |= 4;
                    break;
                case -1:
                    reading = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        return new MosaicStation(flags, dhid, name, key);
    }
}
