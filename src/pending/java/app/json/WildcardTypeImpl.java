/*
 * Represents a wildcard type with exactly one upper bound and at most one lower bound, both stored
 * canonicalized. "? super T" is stored as lower bound T with upper bound Object, "? extends T" as
 * upper bound T with no lower bound, and a bare "?" as upper bound Object. Equality goes through
 * DurationFormatter.typesEqual, and the getters rebuild arrays from the single stored bounds.
 */
package app.json;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import reflection.DurationFormatter;
import com.squareup.moshi.internal.Util;

/** Implementation of {@link WildcardType}. */
public final class WildcardTypeImpl implements WildcardType {
    public final Type upperBound;
    public final Type lowerBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // The arrays mirror WildcardType's getters, hence the length checks; e.g. upper [Number]
        // with lower [] gives "? extends Number", upper [Object] with lower [Integer] gives "?
        // super Integer", and two upper bounds throw.
        if (lowerBounds.length > 1) throw new IllegalArgumentException();
        if (upperBounds.length != 1) throw new IllegalArgumentException();

        if (lowerBounds.length == 1) {
            if (lowerBounds[0] == null) throw new NullPointerException();
            Util.checkNotPrimitive(lowerBounds[0]);
            if (upperBounds[0] != Object.class) throw new IllegalArgumentException();
            this.lowerBound = Util.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
        } else {
            if (upperBounds[0] == null) throw new NullPointerException();
            Util.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = Util.canonicalize(upperBounds[0]);
        }
    }

    @Override public Type[] getUpperBounds() {
        return new Type[] { upperBound };
    }

    @Override public Type[] getLowerBounds() {
        return lowerBound != null ? new Type[] { lowerBound } : Util.EMPTY_TYPE_ARRAY;
    }

    @Override public boolean equals(Object other) {
        return other instanceof WildcardType
                && DurationFormatter.typesEqual(this, (WildcardType) other);
    }

    @Override public int hashCode() {
        // this equals Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds());
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1)
                ^ (31 + upperBound.hashCode());
    }

    @Override public String toString() {
        if (lowerBound != null) {
            return "? super " + Util.typeToString(lowerBound);
        } else if (upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + Util.typeToString(upperBound);
        }
    }
}
