/*
 * Purchase state carrying the throwable that ended a purchase; the throwable may be null.
 */
package app.purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseError extends PurchaseState {
    public final Throwable throwable;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseError)) {
            return false;
        }
        // Throwable does not override equals, so two errors are equal only when they hold the same
        // throwable object or both hold null.
        return Intrinsics.areEqual(this.throwable, ((PurchaseError) obj).throwable);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.throwable;
        return th == null ? 0 : th.hashCode();
    }

    @Override
    public final String toString() {
        Throwable th = this.throwable;
        return "Error(throwable=" + th + ")";
    }

    public PurchaseError(Throwable throwable) {
        this.throwable = throwable;
    }
}
