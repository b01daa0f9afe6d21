// Stand-in for the Mapbox SDK (not served by any registry; README "stubs/: stand-ins"): a structured
// value (string, number, boolean, list or map) as com.mapbox.common.ServerConfiguration holds it.
package com.mapbox.bindgen;

import java.util.Objects;

public final class Value {
    private final Object contents;

    public Value(Object contents) {
        this.contents = contents;
    }

    public Object getContents() {
        return contents;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Value && Objects.equals(contents, ((Value) o).contents);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contents);
    }

    @Override
    public String toString() {
        return RecordUtils.fieldToString(contents);
    }
}
