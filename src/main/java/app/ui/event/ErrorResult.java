/*
 * Error action carrying a non-null error code string, with value equality and hash based only on
 * that code.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

final public class ErrorResult implements ErrorAction {
    public final String errorCode;

    public ErrorResult(String errorCode) {
        // Throws on null, so hashCode below can call errorCode.hashCode directly.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ErrorResult)) {
            return false;
        } else {
            ErrorResult other = (ErrorResult) object;
            if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return this.errorCode.hashCode();
    }

    public String toString() {
        // Printed as Error(errorCode=...) rather than with the class name.
        return new StringBuilder("Error(errorCode=").append(this.errorCode).append(")").toString();
    }
}
