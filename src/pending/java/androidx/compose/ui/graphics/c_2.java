/*
 * Static wrappers over the platform android.graphics.ColorSpace API. They read the value range of
 * component 0, build transfer parameters from seven coefficients, and construct Rgb color spaces,
 * either from transfer parameters or from a pair of d operators with an explicit range.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public abstract class c_2 {

    public static void l() {
    }

    public static float b(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    public static float p(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static ColorSpace.Rgb.TransferParameters e(double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }

    public static ColorSpace.Rgb f(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    /**
     * The oetf and eotf arguments are d instances, which work here because d implements
     * DoubleUnaryOperator; min and max set the component range of the new space.
     */
    public static ColorSpace.Rgb g(String name, float[] primaries, float[] whitePoint, d oetf, d eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }

    public static void r() {
    }
}
