/*
 * Converts ApiError to and from a three-element structure of nullable strings: code, message and
 * errorCode. Serializing always writes code. It leaves out message and errorCode when they hold
 * their defaults, unless the format asks for defaults. Deserializing gathers whichever elements
 * are present into a seen-bitmask, and the ApiError constructor then fills in defaults or rejects
 * a missing code. An omitted errorCode therefore rebuilds as the upper-cased code on the next
 * read.
 */
package mosaic.api;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiErrorSerializer implements GeneratedSerializer {
    public static final ApiErrorSerializer INSTANCE;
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
        ApiError error = (ApiError) value;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        String code = error.code;
        // Code is written even when null, because the descriptor marks it as non-optional.
        output.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, code);
        // Set true when errorCode must be written, either because defaults are requested or
        // because it differs from the derived value.
        boolean encodeErrorCode = false;
        // The default for message is null, so a null message is skipped unless the format is set
        // to encode defaults.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || error.message != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, error.message);
        }

        // errorCode defaults to the upper-cased code and is only written when it differs from it
        if (!output.shouldEncodeElementDefault(serialDescriptor, 2)) {
            String upperCode;
            if (code != null) {
                upperCode = code.toUpperCase(Locale.ROOT);
            } else {
                upperCode = null;
            }

            // For example, code "timeout" with errorCode "TIMEOUT" is skipped, while errorCode
            // "E42" or a null errorCode with a non-null code is written. Both null counts as equal
            // and is skipped.
            if (!Intrinsics.areEqual(error.errorCode, upperCode)) {
                encodeErrorCode = true;
            }
        } else {
            encodeErrorCode = true;
        }

        if (encodeErrorCode) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, error.errorCode);
        }

        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each of the three elements, in index order, uses a nullable string serializer.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // The result is ignored here too, so elements are always read through decodeElementIndex
        // in whatever order they arrive.
        input.decodeSequentially();
        String code = null;
        String message = null;
        String errorCode = null;
        int seenMask = 0;
        boolean reading = true;

        while(reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch(index) {
            // -1 signals that the structure has no more elements.
            case -1:
                reading = false;
                break;
            case 0:
                code = (String)input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, code);
                // Each branch sets that element's bit, so the constructor can tell an explicit
                // null apart from an element that was absent.
                seenMask |= 1;
                break;
            case 1:
                message = (String)input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, message);
                seenMask |= 2;
                break;
            case 2:
                errorCode = (String)input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, errorCode);
                seenMask |= 4;
                break;
            default:
                // Indices above 2 stop decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDescriptor);
        return new ApiError(seenMask, code, message, errorCode);
    }

    public ApiErrorSerializer() {
    }

    static {
        ApiErrorSerializer serializer = new ApiErrorSerializer();
        INSTANCE = serializer;
        // The third constructor argument, 3, is the element count and must match the three
        // addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.client.mosaic.ApiError", serializer, 3);
        serialDescriptor.addElement("code", false);
        // Message and errorCode are marked optional, so decoders accept input without them. Code
        // is required.
        serialDescriptor.addElement("message", true);
        serialDescriptor.addElement("errorCode", true);
        descriptor = serialDescriptor;
    }
}
