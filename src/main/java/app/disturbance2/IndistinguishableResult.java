/*
 * LineResult that holds only a line and no station sequence; LineSuspendLambda handles it by
 * passing an empty sequence along.
 */
package app.disturbance2;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.Line;

public final class IndistinguishableResult extends LineResult {
    public final Line line;

    public IndistinguishableResult(Line line) {
        // Null lines are rejected up front, so equals, hashCode and toString can use line without
        // checks.
        Intrinsics.checkNotNullParameter(line, "line");
        this.line = line;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndistinguishableResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line, ((IndistinguishableResult) obj).line)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.line.hashCode();
    }

    @Override
    public final String toString() {
        return "Indistinguishable(line=" + this.line + ")";
    }
}
