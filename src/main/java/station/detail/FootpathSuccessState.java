/*
 * FootpathState variant carrying a single Footpath, with equality, the hash and the
 * Success(footpath=...) text all delegated to that footpath.
 */
package station.detail;

import app.routing.Footpath;
import kotlin.jvm.internal.Intrinsics;

public final class FootpathSuccessState extends FootpathState {
    public final Footpath footpath;

    public FootpathSuccessState(Footpath footpath) {
        this.footpath = footpath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FootpathSuccessState)) {
            return false;
        }
        obj = (FootpathSuccessState)obj;
        return Intrinsics.areEqual(footpath, ((FootpathSuccessState) (obj)).footpath);
    }

    @Override
    public final int hashCode() {
        // Returns the footpath's own hash, so the state hashes the same as its footpath; it needs
        // a non-null footpath, because the constructor does not check for null.
        return footpath.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("Success(footpath=");
        stringbuilder.append(footpath);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
