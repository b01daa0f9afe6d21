/*
 * Converts TripPointLocationLocation to and from kotlinx.serialization formats as a structure of
 * three elements: an optional nullable name, then position and type, each handled by its own
 * serializer. serialize writes the elements by index and leaves out a null name unless the encoder
 * wants defaults. deserialize collects elements in the order the decoder yields them and marks
 * each arrival in a bit mask. It passes the values and mask to the TripPointLocationLocation mask
 * constructor, which throws if position or type never arrived.
 */
package app.journey.serializers;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class TripPointLocationSerializer implements GeneratedSerializer {
    public static final TripPointLocationSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new TripPointLocationSerializer();
        // Element indexes follow the addElement order: 0 is name (optional), 1 is position and 2
        // is type, and the code below depends on these numbers.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripPointLocation.Location", TripPointLocationSerializer.INSTANCE, 3);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("position", false);
        generatedDescriptor.addElement("type", false);
        descriptor = generatedDescriptor;
    }


    public final void b() {}

    @Override
    public final KSerializer[] childSerializers() {
        // The child serializers are listed in the same index order, with the name serializer
        // wrapped to accept null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), TripPointPositionSerializer.INSTANCE, LocationTypeSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return TripPointLocationSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TripPointLocationLocation location = (TripPointLocationLocation)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(location, "value");
        PluginGeneratedSerialDescriptor descriptor = TripPointLocationSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        boolean z = compositeEncoder.shouldEncodeElementDefault(descriptor, 0);
        String s = location.name;
        // A null name is left out of the output unless the encoder is set to encode default
        // values.
        if(z || s != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, s);
        }
        CompositeEncoder compositeOutput = (CompositeEncoder)compositeEncoder;
        // Position and type are always written after name, using the same serializers that
        // decoding uses.
        compositeOutput.encodeSerializableElement(descriptor, 1, TripPointPositionSerializer.INSTANCE, location.position);
        compositeOutput.encodeSerializableElement(descriptor, 2, LocationTypeSerializer.INSTANCE, location.type);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = TripPointLocationSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        String name = null;
        TripPointPosition position = null;
        LocationKind type = null;
        int bitMask = 0;
        // The loop ends when decodeElementIndex returns -1, and elements may arrive in any order.
        while(reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                // Each branch passes in the previous value, so a repeated element replaces the
                // earlier one. Each branch also sets its own mask bit: 1, 2 or 4.
                name = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, name);
                bitMask |= 1;
            }
            else if(index == 1) {
                position = (TripPointPosition)compositeDecoder.decodeSerializableElement(descriptor, 1, TripPointPositionSerializer.INSTANCE, position);
                bitMask |= 2;
            }
            else {
                if(index != 2) {
                    // An index outside 0 to 2 is not in the descriptor and aborts decoding.
                    throw new UnknownFieldException(index);
                }
                type = (LocationKind)compositeDecoder.decodeSerializableElement(descriptor, 2, LocationTypeSerializer.INSTANCE, type);
                bitMask |= 4;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Example: input with only position and type gives mask 6 and a location whose name is
        // null.
        return new TripPointLocationLocation(bitMask, name, position, type);
    }
}
