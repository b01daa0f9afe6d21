/*
 * Converts Token to and from a one-element structure holding the access token as a string under
 * the key access_token. serialize writes that element between beginStructure and endStructure.
 * deserialize reads elements until the decoder signals the end and records whether the token was
 * seen. It passes that bit to the Token constructor, which throws when it is missing.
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

public final class TokenSerializer implements GeneratedSerializer {
    public static final TokenSerializer INSTANCE = new TokenSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.Token", INSTANCE, 1);
        // The serial name is access_token, not the field name accessToken, so encoded data and
        // incoming data use the snake-case key.
        pluginGeneratedSerialDescriptor.addElement("access_token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    public final void b() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Token token = (Token) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(token, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        ((CompositeEncoder) compositeEncoder).encodeStringElement(pluginGeneratedSerialDescriptor, 0, token.accessToken);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single string entry matches the one element in the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // elements are always read by index, whatever this returns
        compositeDecoder.decodeSequentially();
        String accessToken = null;
        // Bit value 1 records that the token element was read.
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is the decoder's end-of-structure signal and ends the loop.
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                // Any index other than 0 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                // A repeated key is read again and the later string replaces the earlier one.
                accessToken = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                mask |= 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // With no access_token key, the mask stays 0 and the constructor throws.
        return new Token(mask, accessToken);
    }
}
