package torrevo;

import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.y_2;
import com.google.crypto.tink.shaded.protobuf.z0_2;

public final class KeyDataBuilder extends y_2 implements z0_2 {
    public KeyDataBuilder() {
        super(KeyData.getDefaultInstance());
    }

    @Override
    public final b0_2 a() {
        return a;
    }

    @Override
    public final Object clone() {
        return d_3();
    }
}
