package torrevo;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.f1_2;
import com.google.crypto.tink.shaded.protobuf.h0_2;
import com.google.crypto.tink.shaded.protobuf.j1_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.crypto.tink.shaded.protobuf.y_2;
import com.google.crypto.tink.shaded.protobuf.z_2;

public final class KeyFormat extends b0_2 {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyFormat DEFAULT_INSTANCE;
    private static volatile f1_2 PARSER;
    private int keySize_;
    private int version_;

    public KeyFormat() {
    }

    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) ((y_2) DEFAULT_INSTANCE.j());
    }

    public static KeyFormat parseFrom(k_2 data, s_2 extensionRegistry) throws h0_2 {
        return (KeyFormat) b0_2.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getKeySize() {
        return this.keySize_;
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
                return new j1_2(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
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
        KeyFormat defaultInstance = new KeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        b0_2.v(KeyFormat.class, defaultInstance);
    }
}
