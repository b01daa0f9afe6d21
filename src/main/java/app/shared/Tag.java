/*
 * Holds one tag string with value semantics. Instances compare equal when their strings match, and
 * the hash code is the string's hash code.
 */
package app.shared;

import kotlin.jvm.internal.Intrinsics;

public final class Tag {
    public final String tag;

    public Tag(String str) {
        Intrinsics.checkNotNullParameter(str, "tag");
        this.tag = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Tag) && Intrinsics.areEqual(this.tag, ((Tag) obj).tag);
        }
        return true;
    }

    public final int hashCode() {
        String str = this.tag;
        // A null field gives hash code 0, although the constructor rejects a null tag.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return new StringBuilder("Tag(tag=").append(this.tag).append(")").toString();
    }
}
