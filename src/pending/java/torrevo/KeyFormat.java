/*
 * Holds a protobuf-lite message with integer keySize_ and version_ fields, driven by the shaded
 * GeneratedMessageLite runtime through dynamicMethod. newBuilder and parseFrom both start from
 * DEFAULT_INSTANCE, which the static block builds and registers on class load. Only keySize_ has a
 * getter and a setter here; version_ is reached by the runtime through the field names listed for
 * message info.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class KeyFormat extends GeneratedMessageLite<KeyFormat, KeyFormatBuilder> {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyFormat DEFAULT_INSTANCE;
    private static volatile Parser<KeyFormat> PARSER;
    private int keySize_;
    private int version_;

    public KeyFormat() {
    }

    /**
     * Writes into the given instance directly; calling it on the shared default would change the
     * object that getDefaultInstance returns to every caller.
     */
    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Delegates to the runtime with DEFAULT_INSTANCE as the template; fields missing from data
     * stay 0, and bad bytes raise InvalidProtocolBufferException.
     */
    public static KeyFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    // Generated-message operations, selected by the ordinal of the requested method.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // These strings must match the declared field names, because the runtime locates
                // the fields by them.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the second read under the lock
                // stops two threads from each installing a parser.
                Parser<KeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyFormat>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        KeyFormat defaultInstance = new KeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, defaultInstance);
    }
}
