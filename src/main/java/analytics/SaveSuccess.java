/*
 * Search outcome holding the saved line, with value equality on that line.
 */
package analytics;

import app.parcel.Line;
import kotlin.jvm.internal.Intrinsics;

public final class SaveSuccess extends SearchOutcome {
    public final Line line;

    public SaveSuccess(Line line) {
        super();
        // A null line is rejected here, so equals, hashCode and toString can use line without null
        // checks.
        Intrinsics.checkNotNullParameter(line, "line");
        this.line = line;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveSuccess)) {
            return false;
        }
        SaveSuccess saveSuccess = (SaveSuccess) obj;
        // Equality follows the line's own equals, and hashCode uses the same field so the two stay
        // consistent.
        return Intrinsics.areEqual(this.line, saveSuccess.line);
    }

    @Override
    public final int hashCode() {
        return this.line.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SuccessSave(line=");
        sb.append(this.line);
        sb.append(')');
        return sb.toString();
    }
}
