package androidx.compose.animation;

/**
 * R8 merge bag of outlined helpers from generated data-class code; each member is called from its
 * own site.
 */
public final class b_2 {
    private b_2() {
    }

    /** A data class's hashCode step for a string field: (string's hash + the hash so far) times the factor. */
    public static int h(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    /** The end of a data class's toString: appends the last value and the closing character. */
    public static String y(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
