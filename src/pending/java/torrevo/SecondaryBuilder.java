/*
 * Builder for Secondary messages whose starting state is Secondary.getDefaultInstance(); the two
 * overrides add no behaviour beyond returning Secondary and SecondaryBuilder instead of the
 * superclass's generic types.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class SecondaryBuilder extends GeneratedMessageLite.Builder<Secondary, SecondaryBuilder> implements MessageLiteOrBuilder {
    public SecondaryBuilder() {
        super(Secondary.getDefaultInstance());
    }

    @Override
    public final Secondary getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    @Override
    public final SecondaryBuilder clone() {
        return super.clone();
    }
}
