/*
 * Chooses converters by type. a() gives a_2.a when the class from aj.e0_2.C(type) is assignable to
 * vj.v0_2, and null otherwise. b() gives one of two converters for vj.z0_2, CloseableConverter for
 * Void, ReplyCodeConverter for Unit, and null for anything else.
 */
package coroutine.bridge;

import coroutine.bridge.a_2;
import coroutine.bridge.b_2;
import coroutine.bridge.o_2;
import coroutine.bridge.p_2;
import coroutine.bridge.x0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import kotlin.Unit;

public final class ConverterFactory extends o_2 {
    public boolean kotlinAvailable = true;

    @Override
    public final p_2 a(Type type, Annotation[] annotationArr) {
        if (vj.v0_2.class.isAssignableFrom(aj.e0_2.C(type))) {
            return a_2.a;
        }
        return null;
    }

    @Override
    public final p_2 b(Type type, Annotation[] annotationArr, x0_2 registry) {
        if (type == vj.z0_2.class) {
            // With an ll.w_2 annotation present, b_2.a is chosen; otherwise the converter held in
            // k_2.d_2 is chosen.
            if (aj.e0_2.F(annotationArr, ll.w_2.class)) {
                return b_2.a;
            }
            return com.google.android.gms.location.k_2.d_2;
        } else if (type == Void.class) {
            return CloseableConverter.instance;
        } else {
            if (this.kotlinAvailable) {
                // Referencing Unit.class can fail with NoClassDefFoundError when that class is
                // absent. The flag then stays false, so later calls skip the check and return
                // null.
                try {
                    if (type == Unit.class) {
                        return ReplyCodeConverter.instance;
                    }
                    return null;
                } catch (NoClassDefFoundError ignored) {
                    this.kotlinAvailable = false;
                }
            }
            return null;
        }
    }
}
