/*
 * Pairs a SmexType with a list of entries as an immutable value with value-based equality, hashing
 * and text form. Both fields are checked for null when the object is built.
 */
package app.tordarex;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SmexManipulation {
    public final SmexType type;
    public final List entries;

    public SmexManipulation(SmexType type, List entries) {
        // Kotlin's checkNotNullParameter throws a NullPointerException naming the parameter if it
        // is null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.type = type;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SmexManipulation) {
            SmexManipulation manip = (SmexManipulation) other;
            // type is compared by reference, so two distinct but equal type objects count as
            // different.
            if (type != manip.type) {
                return false;
            }
            // Null-safe comparison that falls back to the list's own equals.
            if (!Intrinsics.areEqual(entries, manip.entries)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // For example, a type hash of 2 and an entries hash of 5 give 5 + 62 = 67.
        return entries.hashCode() + (type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The result reads SmexManipulation(type=..., entries=...) using each field's toString.
        StringBuilder sb = new StringBuilder("SmexManipulation(type=").append(type).append(", entries=");
        // (R8's outlined toString end a_2.t: the last field and the closing parenthesis.)
        return sb.append(entries).append(")").toString();
    }
}
