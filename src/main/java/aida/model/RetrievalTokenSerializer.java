/*
 * Converts RetrievalToken to and from any kotlinx.serialization format as a structure with one
 * string element named retrievalToken. A static descriptor lists that element. deserialize reads
 * elements by index into a local and a seen-fields bitmask, then hands both to the RetrievalToken
 * constructor. serialize writes the single string between beginStructure and endStructure.
 * INSTANCE and descriptor are created once during class initialisation and reused by every call.
 */
package aida.model;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class RetrievalTokenSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final RetrievalTokenSerializer INSTANCE = new RetrievalTokenSerializer();

    static {
        // INSTANCE is already assigned when this block runs, because static initialisers execute
        // in textual order. The element count of one must match the addElement calls below, whose
        // order fixes retrievalToken at index 0.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.RetrievalToken", INSTANCE, 1);
        // false marks the element as required, which the RetrievalToken constructor enforces
        // through bit 0 of the bitmask.
        pluginGeneratedSerialDescriptor.addElement("retrievalToken", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        int seenFields = 0;
        String retrievalToken = null;
        while (decoding) {
            // decodeElementIndex returns -1 once the structure has no more elements. Any other
            // index except 0 is rejected with UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                retrievalToken = compositeDecoder.decodeStringElement(desc, 0);
                seenFields |= 1;
            }
        }
        compositeDecoder.endStructure(desc);
        // The required-field check happens inside the constructor, so an input with no
        // retrievalToken key fails here, after the structure has been closed.
        return new RetrievalToken(seenFields, retrievalToken);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RetrievalToken retrievalToken = (RetrievalToken) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(retrievalToken, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        ((CompositeEncoder) compositeEncoder).encodeStringElement(desc, 0, retrievalToken.retrievalToken);
        compositeEncoder.endStructure(desc);
    }


    public final void b() {
    }
}
