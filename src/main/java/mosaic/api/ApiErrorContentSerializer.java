/*
 * Converts ApiErrorContent to and from a two-element structure. Element 0 is the int status code,
 * named "httpStatusCode" in the descriptor, and element 1 is a nullable ApiError handled by
 * ApiErrorSerializer. Deserializing reads elements by index in any order, records each one in a
 * bitmask and leaves the required-field check to the ApiErrorContent constructor. The static block
 * creates the single INSTANCE and its descriptor once, when the class is loaded.
 */
package mosaic.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ApiErrorContentSerializer implements GeneratedSerializer {
    public static final ApiErrorContentSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ApiErrorContent content = (ApiErrorContent)value;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeIntElement(serialDescriptor, 0, content.statusCode);
        // A null error is written as an explicit null, because the element is required and has no
        // default.
        output.encodeNullableSerializableElement(serialDescriptor, 1, ApiErrorSerializer.INSTANCE, content.error);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order of this array must match the element indices in the descriptor: 0 for the int,
        // 1 for the nullable error.
        return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ApiErrorSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // The result of decodeSequentially is ignored, so every format goes through the index loop
        // below, which accepts elements in any order.
        input.decodeSequentially();
        ApiError error = null;
        int seenMask = 0;
        int statusCode = 0;
        boolean reading = true;

        while(reading) {
            // -1 is the decoder's end-of-structure marker, and 0 and 1 are the element indices in
            // the descriptor.
            int index = input.decodeElementIndex(serialDescriptor);
            switch(index) {
            case -1:
                reading = false;
                break;
            case 0:
                statusCode = input.decodeIntElement(serialDescriptor, 0);
                seenMask |= 1;
                break;
            case 1:
                // The value read so far is passed in as the previous value, so if error appears
                // twice the later read replaces or merges with it.
                error = (ApiError)input.decodeNullableSerializableElement(serialDescriptor, 1, ApiErrorSerializer.INSTANCE, error);
                seenMask |= 2;
                break;
            default:
                // Any index other than -1, 0 or 1 (for example 2) stops decoding with
                // UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDescriptor);
        // A missing status code leaves 0 here, but its missing bit makes the constructor throw
        // rather than keep that 0.
        return new ApiErrorContent(seenMask, statusCode, error);
    }

    public ApiErrorContentSerializer() {
    }

    static {
        ApiErrorContentSerializer serializer = new ApiErrorContentSerializer();
        INSTANCE = serializer;
        // Both elements are added as non-optional, which matches the constructor's check for mask
        // 3.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.client.mosaic.ApiErrorContent", serializer, 2);
        serialDescriptor.addElement("httpStatusCode", false);
        serialDescriptor.addElement("error", false);
        descriptor = serialDescriptor;
    }
}
