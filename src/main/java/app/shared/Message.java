/*
 * Holds one message string with value semantics. Two instances are equal when their strings are
 * equal, and the hash code is the string's own hash code.
 */
package app.shared;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    public final String message;

    public Message(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Message) && Intrinsics.areEqual(this.message, ((Message) obj).message);
        }
        return true;
    }

    public final int hashCode() {
        String str = this.message;
        // The constructor rejects null, so this null branch only matters if the field ever held
        // null, and then it yields 0.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return new StringBuilder("Message(message=").append(this.message).append(")").toString();
    }
}
