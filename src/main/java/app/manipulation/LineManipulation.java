/*
 * Pairs a FavoriteLine with a ManipulationType as an immutable value; both are required to be
 * non-null, and equality and hashing use both fields.
 */
package app.manipulation;

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;

import kotlin.jvm.internal.Intrinsics;

public final class LineManipulation extends Manipulation {
    public final FavoriteLine line;
    public final ManipulationType type;

    public LineManipulation(FavoriteLine line, ManipulationType type) {
        super();
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(type, "type");
        this.line = line;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineManipulation)) {
            return false;
        }
        LineManipulation other = (LineManipulation) obj;
        // The line is compared with its own equals but type with ==, so two types match only when
        // they are the identical instance.
        return Intrinsics.areEqual(this.line, other.line) && this.type == other.type;
    }

    @Override
    public int hashCode() {
        // Computes (lineHash * 31) + typeHash; neither field needs a null guard because the
        // constructor rejects null.
        return (this.line.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "LineManipulation(line=" + this.line + ", type=" + this.type + ")";
    }
}
