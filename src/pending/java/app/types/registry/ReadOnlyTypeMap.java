/*
 * Wraps the map that MapUtils.toMap returns for a MutableTypeMap builder's entries, which are read
 * once at construction.
 */
package app.types.registry;

import java.util.Map;

import collections.MapUtils;

public final class ReadOnlyTypeMap {
    public final Map entries;

    public ReadOnlyTypeMap( MutableTypeMap builder) {
        super();

        this.entries = MapUtils.toMap(builder.entries);
    }
}
