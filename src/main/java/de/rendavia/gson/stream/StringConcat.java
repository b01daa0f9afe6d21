/*
 * Static helper that passes its two strings unchanged to StringBuilders.concat and returns that
 * result.
 */
package de.rendavia.gson.stream;

import de.rendavia.gson.StringBuilders;

public final class StringConcat {
    public static StringBuilder concat(String str, String tag) {
        return StringBuilders.concat(str, tag);
    }
}
