/*
 * Converts PrivarelListStationsStation to and from the kotlinx.serialization encoder and decoder
 * model. The static block creates the shared instance and a six-element descriptor in which only
 * id is required and the other five are optional. serialize always writes id, and writes each
 * optional only when it is non-null or the encoder asks for defaults. deserialize collects values
 * and a presence bit mask from the decoder's index stream and passes both to the station's
 * mask-taking constructor, which checks the id bit and nulls any absent optional.
 */
package app.privarel.model;

import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class PrivarelListStationsStationSerializer implements GeneratedSerializer {

    public static final PrivarelListStationsStationSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PrivarelListStationsStationSerializer privarelListStationsStationSerializer = new PrivarelListStationsStationSerializer();
        INSTANCE = privarelListStationsStationSerializer;
        // The element count 6 must match the six addElement calls. Their order fixes the indices 0
        // to 5 used in serialize, in deserialize and in the constructor's mask bits.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.gti.model.PrivarelListStationsStation", privarelListStationsStationSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        // The true flag marks an element as optional, so a decoder does not demand it. Only id,
        // added with false, is required.
        pluginGeneratedSerialDescriptor.addElement("exists", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("city", true);
        pluginGeneratedSerialDescriptor.addElement("combinedName", true);
        pluginGeneratedSerialDescriptor.addElement("coordinate", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        PrivarelListStationsStation value = (PrivarelListStationsStation) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoderB = encoder.beginStructure(descriptor2);
        CompositeEncoder output = (CompositeEncoder) compositeEncoderB;
        // id is written unconditionally as a plain string because it is the one required element.
        output.encodeStringElement(descriptor2, 0, value.id);
        // Optional fields are written only when set or when defaults must be encoded
        if (output.shouldEncodeElementDefault(descriptor2, 1) || value.exists != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, value.exists);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.name);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || value.city != null) {
            output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, value.city);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 4) || value.combinedName != null) {
            output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, value.combinedName);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 5) || value.coordinate != null) {
            // The coordinate is delegated to PrivarelListStationsCoordinateSerializer, the same
            // serializer used when decoding index 5.
            output.encodeNullableSerializableElement(descriptor2, 5, PrivarelListStationsCoordinateSerializer.INSTANCE, value.coordinate);
        }
        compositeEncoderB.endStructure(descriptor2);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions 1 to 5 use nullable wrappers to match the nullable Java fields. Position 0 is
        // a plain string serializer for the required id.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(PrivarelListStationsCoordinateSerializer.INSTANCE)};
    }

    @Override // KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderB = decoder.beginStructure(descriptor2);
        // Its result is not used, so every element arrives through the decodeElementIndex loop
        // below.
        compositeDecoderB.decodeSequentially();
        String strN = null;
        int i = 0;
        Boolean boolT = null;
        String strT = null;
        String strT2 = null;
        String strT3 = null;
        PrivarelListStationsCoordinate privarelListStationsCoordinate = null;
        boolean z = true;
        while (z) {
            // An index of -1 ends the loop, and indices 0 to 5 each decode one element. Anything
            // else raises UnknownFieldException.
            int iA = compositeDecoderB.decodeElementIndex(descriptor2);
            switch (iA) {
                case -1:
                    z = false;
                    break;
                case 0:
                    strN = compositeDecoderB.decodeStringElement(descriptor2, 0);
                    i |= 1;
                    break;
                case 1:
                    // The previous value is passed as the old value for a repeated key. The bit is
                    // set even when the decoded value is null, so an explicit null and an absent
                    // key differ only in the mask; both end up as null in the station.
                    boolT = (Boolean) compositeDecoderB.decodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, boolT);
                    i |= 2;
                    break;
                case 2:
                    strT = (String) compositeDecoderB.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, strT);
                    i |= 4;
                    break;
                case 3:
                    strT2 = (String) compositeDecoderB.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, strT2);
                    i |= 8;
                    break;
                case 4:
                    strT3 = (String) compositeDecoderB.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, strT3);
                    i |= 16;
                    break;
                case 5:
                    privarelListStationsCoordinate = (PrivarelListStationsCoordinate) compositeDecoderB.decodeNullableSerializableElement(descriptor2, 5, PrivarelListStationsCoordinateSerializer.INSTANCE, privarelListStationsCoordinate);
                    i |= 32;
                    break;
                default:
                    throw new UnknownFieldException(iA);
            }
        }
        compositeDecoderB.endStructure(descriptor2);
        // If id never appeared, bit 0 of i is clear and the constructor throws a missing-field
        // exception. Example: reading only name and city gives mask 12, which fails.
        return new PrivarelListStationsStation(i, strN, boolT, strT, strT2, strT3, privarelListStationsCoordinate);
    }

    public final void b() {
    }
}
