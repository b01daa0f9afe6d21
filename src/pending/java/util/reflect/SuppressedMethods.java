/*
 * Looks up Throwable's public addSuppressed method taking one Throwable reflectively, once at
 * class load, and stores it. The field is null when no such method is found.
 */
package util.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        Method found = null;
        for (int j = 0; j < length; j++) {
            Method method = methods[j];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // single is null unless there is exactly one parameter, so any method with another
                // number of parameters never matches.
                Object single = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Intrinsics.areEqual(single, Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;
        // getSuppressed is searched for, but the result is not kept
        int length2 = methods.length;
        // i starts at 0 because the first loop used its own index j. The loop stops at the first
        // method named getSuppressed, or at the end of the array.
        while (i < length2 && !Intrinsics.areEqual(methods[i].getName(), "getSuppressed")) {
            i++;
        }
    }
}
