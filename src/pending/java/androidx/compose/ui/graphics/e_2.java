/*
 * Adapts a platform ColorSpace to the Compose DoubleFunction interface. The int tag picks which
 * ColorSpaceVerificationHelper routine receives the wrapped space and the input value, so one
 * class serves two transfer directions.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class e_2 implements DoubleFunction {
    // selects which transfer function is applied
    public final int a;
    public final ColorSpace b;

    public e_2(int i, ColorSpace colorSpace) {
        this.a = i;
        this.b = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double x) {
        int i = this.a;
        ColorSpace colorSpace = this.b;
        // Tag 0 uses helper b; any other tag falls through to helper d.
        switch (i) {
            case 0:
                return ColorSpaceVerificationHelper.b(colorSpace, x);
            default:
                return ColorSpaceVerificationHelper.d(colorSpace, x);
        }
    }
}
