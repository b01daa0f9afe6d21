package androidx.compose.animation;

/**
 * Helpers that R8 outlined from data classes' hashCode and toString.
 */
public final class b_2 {
    private b_2() {
    }

    /** One step of a data class hash: adds the int field's hash and multiplies by the factor. */
    public static int c(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }

    /** Appends the int field and the closing text, and returns the whole string. */
    public static String x(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
