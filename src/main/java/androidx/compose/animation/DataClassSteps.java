package androidx.compose.animation;

/**
 * Helpers that R8 outlined from data classes' hashCode and toString; each member is called from its
 * own site.
 */
public final class DataClassSteps {
    private DataClassSteps() {
    }

    /** One step of a data class hash: adds the int field's hash and multiplies by the factor. */
    public static int hashStepInt(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }

    /** One step of a data class hash for a boolean field: adds its hash and multiplies by the factor. */
    public static int hashStepBoolean(boolean value, int hash, int factor) {
        return (Boolean.hashCode(value) + hash) * factor;
    }

    /** A data class's hashCode step for a string field: (string's hash + the hash so far) times the factor. */
    public static int hashStepString(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    /** Appends the int field and the closing text, and returns the whole string. */
    public static String toStringEndInt(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The end of a data class's toString: appends the last value and the closing character. */
    public static String toStringEnd(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The end of a data class's toString: appends the last string value and the closing text. */
    public static String toStringEndString(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
