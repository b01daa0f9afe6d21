/*
 * Adapts a Kotlin Function1 to java.util.function.DoubleUnaryOperator so it can be handed to the
 * platform Rgb constructor in c_2.g. The int tag picks which ColorSpaceVerificationHelper routine
 * receives the function and the input value.
 */
package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

public final class d implements DoubleUnaryOperator {
    // selects which transfer function is applied
    public final int a;
    public final Function1 b;

    public d(Function1 function1, int i) {
        this.a = i;
        this.b = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double x) {
        int i = this.a;
        Function1 function1 = this.b;
        // Tag 0 uses helper c; every other tag, including negative ones, uses helper a.
        switch (i) {
            case 0:
                return ColorSpaceVerificationHelper.c(function1, x);
            default:
                return ColorSpaceVerificationHelper.a(function1, x);
        }
    }
}
