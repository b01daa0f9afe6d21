/*
 * AnnouncementReason that carries a failure and a flag for whether it came from having no
 * internet; equality, hash and text use both values.
 */
package app.disturbance2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends AnnouncementReason {
    public final boolean noInternet;
    public final Throwable throwable;

    public ErrorState(boolean noInternet, Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        this.throwable = th;
        this.noInternet = noInternet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // The throwable is compared with its own equals, so two separately created exceptions
        // match only if their class overrides equals.
        if (!Intrinsics.areEqual(this.throwable, errorState.throwable)) {
            return false;
        }
        if (this.noInternet == errorState.noInternet) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a throwable hashing to 2 with noInternet true gives 2*31 + 1231 = 1293.
        return Boolean.hashCode(this.noInternet) + (this.throwable.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ", noInternet=" + this.noInternet + ")";
    }
}
