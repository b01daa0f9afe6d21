/*
 * Builder for KeyData messages that begins from KeyData's shared default instance; its two
 * overrides only call the superclass and narrow the return types to KeyData and KeyDataBuilder.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class KeyDataBuilder extends GeneratedMessageLite.Builder<KeyData, KeyDataBuilder> implements MessageLiteOrBuilder {
    public KeyDataBuilder() {
        super(KeyData.getDefaultInstance());
    }

    @Override
    public final KeyData getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    @Override
    public final KeyDataBuilder clone() {
        return super.clone();
    }
}
