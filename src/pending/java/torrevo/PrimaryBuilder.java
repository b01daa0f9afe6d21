/*
 * Builder for Primary messages, constructed on Primary.getDefaultInstance(); its
 * getDefaultInstanceForType and clone overrides only call the superclass and narrow the types to
 * Primary and PrimaryBuilder.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class PrimaryBuilder extends GeneratedMessageLite.Builder<Primary, PrimaryBuilder> implements MessageLiteOrBuilder {
    public PrimaryBuilder() {
        super(Primary.getDefaultInstance());
    }

    @Override
    public final Primary getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    @Override
    public final PrimaryBuilder clone() {
        return super.clone();
    }
}
