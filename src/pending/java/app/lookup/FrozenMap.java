/*
 * Read-only map wrapper. EMPTY is built at class load by taking a builder's backing map, wrapping
 * it as unmodifiable and then detaching it from the builder.
 */
package app.lookup;

import builder.MapBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FrozenMap {

    public static final FrozenMap EMPTY;
    public final Map entries;

    static {
        MapBuilder builder = new MapBuilder(15);
        HashMap map = (HashMap) builder.map;
        // A null map means the builder was already consumed, which is reported as a repeated
        // build.
        if (map == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        FrozenMap frozenMap = new FrozenMap(Collections.unmodifiableMap(map));
        // the builder gives up its map once it has been frozen
        builder.map = null;
        EMPTY = frozenMap;
    }

    public FrozenMap(Map map) {
        this.entries = map;
    }

    /**
     * Equality and hash delegate to the wrapped map, so two FrozenMaps with equal entries match
     * whatever the map type.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof FrozenMap)) {
            return false;
        }
        return this.entries.equals(((FrozenMap) obj).entries);
    }

    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final String toString() {
        return this.entries.toString();
    }

}
