/*
 * Builder for Tertiary messages that starts from Tertiary.getDefaultInstance();
 * getDefaultInstanceForType and clone forward to the superclass, narrowing the results to Tertiary
 * and TertiaryBuilder for callers.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class TertiaryBuilder extends GeneratedMessageLite.Builder<Tertiary, TertiaryBuilder> implements MessageLiteOrBuilder {
    public TertiaryBuilder() {
        super(Tertiary.getDefaultInstance());
    }

    @Override
    public final Tertiary getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    @Override
    public final TertiaryBuilder clone() {
        return super.clone();
    }
}
