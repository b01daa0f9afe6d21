package torrevo;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.f1_2;
import com.google.crypto.tink.shaded.protobuf.h0_2;
import com.google.crypto.tink.shaded.protobuf.j1_2;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.crypto.tink.shaded.protobuf.y_2;
import com.google.crypto.tink.shaded.protobuf.z_2;

public final class KeyData extends b0_2 {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyData DEFAULT_INSTANCE;
    private static volatile f1_2 PARSER;
    private k_2 keyValue_ = k_2.b;
    private int version_;

    public KeyData() {
    }

    public static void clearVersion(KeyData keyData) {
        keyData.version_ = 0;
    }

    public static void setKeyValue(KeyData keyData, j_2 value) {
        keyData.keyValue_ = value;
    }

    public static KeyDataBuilder newBuilder() {
        return (KeyDataBuilder) ((y_2) DEFAULT_INSTANCE.j());
    }

    public static KeyData parseFrom(k_2 data, s_2 extensionRegistry) throws h0_2 {
        return (KeyData) b0_2.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final k_2 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Generated-message operations, selected by the ordinal of the requested method.
    @Override
    public final Object k(a0_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new j1_2(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new KeyData();
            case 4:
                return new KeyDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new z_2();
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
        b0_2.v(KeyData.class, defaultInstance);
    }
}
