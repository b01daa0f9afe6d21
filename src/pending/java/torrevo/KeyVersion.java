/*
 * Holds a protobuf-lite message with a single integer version_, handled by the shaded
 * GeneratedMessageLite runtime through dynamicMethod. Its builder type is DetailSheetKt, which
 * dynamicMethod constructs when the runtime asks for a builder. DEFAULT_INSTANCE is made and
 * registered in the static block and serves as the template for parseFrom and as the value
 * returned by both defaultInstance and getDefaultInstance.
 */
package torrevo;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class KeyVersion extends GeneratedMessageLite<KeyVersion, DetailSheetKt> {
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyVersion DEFAULT_INSTANCE;
    private static volatile Parser<KeyVersion> PARSER;
    /**
     * No accessor for this field is declared in this class; the runtime reads and writes it
     * through the name listed for message info.
     */
    private int version_;

    public KeyVersion() {
    }

    public static KeyVersion defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Absent fields leave version 0; malformed bytes raise InvalidProtocolBufferException instead
     * of returning a partial message.
     */
    public static KeyVersion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyVersion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Generated-message operations, selected by the ordinal of the requested method.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Always reports the message as initialized, so building or parsing never rejects
                // it for missing fields.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new KeyVersion();
            case 4:
                return new DetailSheetKt((ConstructorMarker) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy plus a second check under the class lock means at most one parser
                // is ever stored in PARSER.
                Parser<KeyVersion> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyVersion>(DEFAULT_INSTANCE);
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
        KeyVersion defaultInstance = new KeyVersion();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyVersion.class, defaultInstance);
    }
}
