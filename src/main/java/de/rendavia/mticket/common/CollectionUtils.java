package de.rendavia.mticket.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A new modifiable list of the items.
     */
    public static <T> ArrayList<T> toList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> listOf(T[] items) {
        return toList(items);
    }

    /**
     * A copy of the list that the caller may change; empty for null.
     */
    public static <T> ArrayList<T> copyOf(java.util.Collection<T> items) {
        return items == null ? new ArrayList<T>() : new ArrayList<>(items);
    }
}
