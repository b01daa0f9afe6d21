/*
 * ResultEvent carrying a non-null error code string in a final field, compared and hashed by that
 * code.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class ResultError implements ResultEvent {
    public final String errorCode;

    public ResultError(String errorCode) {
        // A null code is rejected by throwing, which lets hashCode call errorCode.hashCode without
        // a null check.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResultError)) return false;
        ResultError other = (ResultError) o;
        if (!Intrinsics.areEqual(errorCode, other.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return errorCode.hashCode();
    }

    @Override
    public String toString() {
        return "Error(errorCode=" + errorCode + ")";
    }
}
