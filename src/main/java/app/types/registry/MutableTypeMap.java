/*
 * Holds an insertion-ordered mutable map, which ReadOnlyTypeMap's constructor passes to
 * MapUtils.toMap.
 */
package app.types.registry;

import java.util.LinkedHashMap;

public final class MutableTypeMap {
    public final LinkedHashMap entries = new LinkedHashMap();
}
