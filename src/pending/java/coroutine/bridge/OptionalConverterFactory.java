/*
 * Only Optional types get a converter. The registry supplies one for the first type argument,
 * which is wrapped in an e_2 with 28; any other type gets null.
 */
package coroutine.bridge;

import coroutine.bridge.o_2;
import coroutine.bridge.p_2;
import coroutine.bridge.x0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends o_2 {
    public static final OptionalConverterFactory instance = new OptionalConverterFactory();

    @Override
    public final p_2 b(Type type, Annotation[] annotationArr, x0_2 registry) {
        if (aj.e0_2.C(type) != Optional.class) {
            return null;
        }
        // A raw Optional is not a ParameterizedType, so this cast throws ClassCastException.
        Type valueType = aj.e0_2.B(0, (ParameterizedType) type);
        p_2 delegate = registry.d(valueType, annotationArr);
        return new com.google.android.gms.common.internal.e_2(delegate, 28);
    }
}
