/*
 * Converts TripLine to and from any kotlinx.serialization format as a structure of two elements: a
 * required string globalId at index 0 and an optional nullable string name at index 1. serialize
 * writes the elements in index order. deserialize takes elements in whatever order the decoder
 * reports them and records each arrival in a bit mask. It then hands the values and mask to the
 * TripLine mask constructor, which throws if globalId never arrived.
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

public final class TripLineSerializer implements GeneratedSerializer {
    public static final TripLineSerializer INSTANCE = new TripLineSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor has two elements, and the boolean marks an element as optional, so only
        // name may be absent from the input.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.cloud.g3server.model.TripLine", INSTANCE, 2);
        generatedDescriptor.addElement("globalId", false);
        generatedDescriptor.addElement("name", true);
        descriptor = generatedDescriptor;
    }


    public final void b() {}

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor indexes: a plain string serializer for globalId and a
        // nullable one for name.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TripLine line = (TripLine) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(line, "value");
        PluginGeneratedSerialDescriptor descriptor = TripLineSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        CompositeEncoder compositeOutput = (CompositeEncoder) compositeEncoder;
        compositeOutput.encodeStringElement(descriptor, 0, line.globalId);
        // A null name is skipped unless the encoder asks for default values to be written, so a
        // null name normally leaves no field in the output.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || line.name != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, line.name);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String name;
        int bitMask;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = TripLineSerializer.descriptor;
        CompositeDecoder compositeInput = decoder.beginStructure(descriptor);
        compositeInput.decodeSequentially();
        name = null;
        boolean shouldContinueReading = true;
        String globalId = null;
        bitMask = 0;
        // The loop runs until decodeElementIndex returns -1, which means the structure has no more
        // elements.
        while (shouldContinueReading) {
            int index = compositeInput.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    globalId = compositeInput.decodeStringElement(descriptor, 0);
                    // Bit 1 records globalId, and if it is never set the TripLine constructor
                    // throws a missing-field error.
                    bitMask |= 1;
                } else if (index == 1) {
                    // The current name is passed in as the previous value, so a repeated name
                    // element simply overwrites the earlier one.
                    name = (String)compositeInput.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, name);
                    bitMask |= 2;
                } else {
                    // Any index above 1 is not in this descriptor and stops decoding.
                    throw new UnknownFieldException(index);
                }
            } else {
                shouldContinueReading = false;
            }
        }
        compositeInput.endStructure(descriptor);
        return new TripLine(bitMask, globalId, name);
    }
}
