/*
 * Converts Station values to and from kotlinx.serialization formats as a structure of five
 * elements. It has the name, position and type used by plain locations, plus a required globalId
 * string and an optional nullable realtimePlatform. serialize writes the elements in index order
 * and skips the two optional ones when they are null, unless defaults are wanted. deserialize
 * records each element it reads in a five-bit mask and passes all values and the mask to a Station
 * constructor.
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

public final class TripPointLocationStationSerializer implements GeneratedSerializer {
    public static final TripPointLocationStationSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new TripPointLocationStationSerializer();
        // Index layout: 0 (name) and 4 (realtimePlatform) are optional, while 1 (position), 2
        // (type) and 3 (globalId) are not.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripPointLocation.Station", TripPointLocationStationSerializer.INSTANCE, 5);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("position", false);
        generatedDescriptor.addElement("type", false);
        generatedDescriptor.addElement("globalId", false);
        generatedDescriptor.addElement("realtimePlatform", true);
        descriptor = generatedDescriptor;
    }


    public final void b() {}

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // These are the serializers for each index. Index 3 uses the plain string serializer
        // because globalId is not nullable, unlike indexes 0 and 4.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), TripPointPositionSerializer.INSTANCE, LocationTypeSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return TripPointLocationStationSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Station station = (Station)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(station, "value");
        PluginGeneratedSerialDescriptor descriptor = TripPointLocationStationSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        boolean needsName = compositeEncoder.shouldEncodeElementDefault(descriptor, 0);
        // A null name is left out unless the encoder asks for default values.
        if(needsName || station.name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, station.name);
        }
        CompositeEncoder composite = (CompositeEncoder)compositeEncoder;
        composite.encodeSerializableElement(descriptor, 1, TripPointPositionSerializer.INSTANCE, station.position);
        composite.encodeSerializableElement(descriptor, 2, LocationTypeSerializer.INSTANCE, station.type);
        // globalId is written as a plain string element, between type and realtimePlatform.
        composite.encodeStringElement(descriptor, 3, station.globalId);
        // needsName is reused here for the realtimePlatform check at index 4, and the same rule of
        // skipping when null applies.
        needsName = compositeEncoder.shouldEncodeElementDefault(descriptor, 4);
        if(needsName || station.realtimePlatform != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, station.realtimePlatform);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String realtimePlatform;
        int bitMask;
        String name;
        int bitMask1;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = TripPointLocationStationSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        bitMask1 = 0;
        name = null;
        TripPointPosition position = null;
        LocationKind type = null;
        String globalId = null;
        realtimePlatform = null;
        // The loop header never stops the loop by itself, so only the break on index -1 or a
        // thrown exception ends it.
        for(bitMask = 1; bitMask != 0; bitMask = 1) {
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                break;
            }
            if(index == 0) {
                name = (String)composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, name);
                // Mask bits by index: 1 name, 2 position, 4 type, 8 globalId and 16
                // realtimePlatform. Example: all five present gives 31, and a payload with neither
                // optional field gives 14.
                bitMask1 |= 1;
                continue;
            }
            if(index == 1) {
                position = (TripPointPosition)composite.decodeSerializableElement(descriptor, 1, TripPointPositionSerializer.INSTANCE, position);
                bitMask1 |= 2;
                continue;
            }
            if(index == 2) {
                type = (LocationKind)composite.decodeSerializableElement(descriptor, 2, LocationTypeSerializer.INSTANCE, type);
                bitMask1 |= 4;
                continue;
            }
            if(index == 3) {
                globalId = composite.decodeStringElement(descriptor, 3);
                bitMask1 |= 8;
                continue;
            }
            if(index != 4) {
                // Any index above 4 is outside the descriptor and aborts decoding.
                throw new UnknownFieldException(index);
            }
            realtimePlatform = (String)composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, realtimePlatform);
            bitMask1 |= 16;
        }
        composite.endStructure(descriptor);
        // The Station constructor receives the raw mask together with every value that was
        // collected.
        return new Station(bitMask1, name, position, type, globalId, realtimePlatform);
    }
}
