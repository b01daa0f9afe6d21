package torrevo;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.f1_2;
import com.google.crypto.tink.shaded.protobuf.h0_2;
import com.google.crypto.tink.shaded.protobuf.j1_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.crypto.tink.shaded.protobuf.z_2;

public final class KeyVersion extends b0_2 {
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyVersion DEFAULT_INSTANCE;
    private static volatile f1_2 PARSER;
    private int version_;

    public KeyVersion() {
    }

    public static KeyVersion defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyVersion parseFrom(k_2 data, s_2 extensionRegistry) throws h0_2 {
        return (KeyVersion) b0_2.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return new j1_2(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new KeyVersion();
            case 4:
                return new DetailSheetKt((ConstructorMarker) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyVersion.class) {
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
        KeyVersion defaultInstance = new KeyVersion();
        DEFAULT_INSTANCE = defaultInstance;
        b0_2.v(KeyVersion.class, defaultInstance);
    }
}
