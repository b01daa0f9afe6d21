/*
 * Builder for KeyFormat messages, seeded with KeyFormat's shared default instance;
 * getDefaultInstanceForType and clone just defer to the superclass while narrowing their results
 * to KeyFormat and KeyFormatBuilder.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class KeyFormatBuilder extends GeneratedMessageLite.Builder<KeyFormat, KeyFormatBuilder> implements MessageLiteOrBuilder {
    public KeyFormatBuilder() {
        super(KeyFormat.getDefaultInstance());
    }

    @Override
    public final KeyFormat getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    @Override
    public final KeyFormatBuilder clone() {
        return super.clone();
    }
}
