/*
 * Holds a protobuf-lite message with an integer version_ and a ByteString keyValue_, run by the
 * shaded GeneratedMessageLite runtime through dynamicMethod, which hands out builders, fresh
 * instances, the shared default instance and a lazily made parser. newBuilder and parseFrom both
 * start from DEFAULT_INSTANCE, which the static block creates and registers when the class loads,
 * before either can run. The static setters write straight into the instance they are given, so
 * they belong on an instance the caller owns, not on the shared default.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class KeyData extends GeneratedMessageLite<KeyData, KeyDataBuilder> {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyData DEFAULT_INSTANCE;
    private static volatile Parser<KeyData> PARSER;
    /**
     * Starts as the empty ByteString, so getKeyValue returns an empty value rather than null until
     * something is set.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    public KeyData() {
    }

    public static void clearVersion(KeyData keyData) {
        keyData.version_ = 0;
    }

    /**
     * Stores the value with no null check, so passing null makes getKeyValue return null.
     */
    public static void setKeyValue(KeyData keyData, ByteString value) {
        keyData.keyValue_ = value;
    }

    public static KeyDataBuilder newBuilder() {
        return (KeyDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Fields absent from data keep their defaults (empty key value, version 0), and malformed
     * bytes raise InvalidProtocolBufferException.
     */
    public static KeyData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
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
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new KeyData();
            case 4:
                return new KeyDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once, then checks again under the class lock so
                // concurrent first callers end up sharing one parser.
                Parser<KeyData> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyData>(DEFAULT_INSTANCE);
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
        KeyData defaultInstance = new KeyData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyData.class, defaultInstance);
    }
}
