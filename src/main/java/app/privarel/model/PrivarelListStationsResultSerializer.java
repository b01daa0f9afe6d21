/*
 * Converts PrivarelListStationsResult to and from the kotlinx.serialization encoder and decoder
 * model. The static block builds one shared instance and a three-element descriptor naming the
 * wire keys. serialize writes the elements in index order. deserialize loops over whatever indices
 * the decoder reports, records each in a bit mask, and hands the values plus the mask to the
 * result's constructor, which enforces presence. The station-list serializer is taken from the
 * result class's own childSerializers array, so both directions use the same entry.
 */
package app.privarel.model;

import java.util.List;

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

/**
 * Reads and writes PrivarelListStationsResult; all three fields are marked required, so each is
 * always written and must be present when read.
 */
public final class PrivarelListStationsResultSerializer implements GeneratedSerializer {

    public static final PrivarelListStationsResultSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PrivarelListStationsResultSerializer privarelListStationsResultSerializer = new PrivarelListStationsResultSerializer();
        INSTANCE = privarelListStationsResultSerializer;
        // The element count of 3 must agree with the addElement calls below. The second key is
        // dataReleaseID with a capital ID, so its wire name differs from the Java field
        // dataReleaseId.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.gti.model.PrivarelListStationsResult", privarelListStationsResultSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("returnCode", false);
        pluginGeneratedSerialDescriptor.addElement("dataReleaseID", false);
        pluginGeneratedSerialDescriptor.addElement("stations", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        PrivarelListStationsResult value = (PrivarelListStationsResult) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        // All element writes must happen between beginStructure and endStructure on this same
        // composite encoder.
        CompositeEncoder compositeEncoderB = encoder.beginStructure(descriptor2);
        CompositeEncoder output = (CompositeEncoder) compositeEncoderB;
        output.encodeStringElement(descriptor2, 0, value.returnCode);
        output.encodeStringElement(descriptor2, 1, value.dataReleaseId);
        // The stations list goes through the list serializer kept in
        // PrivarelListStationsResult.childSerializers so each element uses the station serializer.
        output.encodeSerializableElement(descriptor2, 2, PrivarelListStationsResult.childSerializers[2], value.stations);
        compositeEncoderB.endStructure(descriptor2);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = PrivarelListStationsResult.childSerializers;
        // Returns serializers in element order: strings at 0 and 1, and the shared station-list
        // serializer at 2.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, kSerializerArr[2]};
    }

    @Override // KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderB = decoder.beginStructure(descriptor2);
        KSerializer[] kSerializerArr = PrivarelListStationsResult.childSerializers;
        // Its return value is ignored, so decoding always goes through the index loop below.
        compositeDecoderB.decodeSequentially();
        String strN = null;
        boolean z = true;
        int i = 0;
        String strN2 = null;
        List list = null;
        while (z) {
            // Each index is 0 to 2 for a known key, or -1 when the structure ends. Any other index
            // is rejected as an unknown field.
            int iA = compositeDecoderB.decodeElementIndex(descriptor2);
            if (iA == -1) {
                z = false;
            } else if (iA == 0) {
                strN = compositeDecoderB.decodeStringElement(descriptor2, 0);
                // Sets the presence bit for the element just read. After all three keys have been
                // read, the mask is 7.
                i |= 1;
            } else if (iA == 1) {
                strN2 = compositeDecoderB.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else {
                if (iA != 2) {
                    throw new UnknownFieldException(iA);
                }
                // Passes the previously decoded list as the old value, so a repeated stations key
                // reaches the list serializer together with the earlier result.
                list = (List) compositeDecoderB.decodeSerializableElement(descriptor2, 2, kSerializerArr[2], list);
                i |= 4;
            }
        }
        compositeDecoderB.endStructure(descriptor2);
        // A missing key leaves its bit clear and its value null, and the constructor then throws a
        // missing-field exception.
        return new PrivarelListStationsResult(i, strN, strN2, list);
    }

    public final void b() {
    }
}
