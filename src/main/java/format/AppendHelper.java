package format;

/**
 * Outlined end of a data class's toString for a boolean field: appends the value and the closing
 * text and returns the whole string.
 */
public final class AppendHelper {
    private AppendHelper() {
    }

    public static String appendValue(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendBoolean(StringBuilder builder, boolean value, String end) {
        return appendValue(builder, value, end);
    }
}
