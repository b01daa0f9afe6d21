/*
 * Immutable value that holds a retrievalToken together with the externalSubscriptionId,
 * productName and productAreaName it belongs to. These are the same field names that
 * AidaSubscription carries. All four fields decide equality, and all four feed the hash in
 * declaration order.
 */
package aida;

import kotlin.jvm.internal.Intrinsics;

public final class AidaToken {
    public final String externalSubscriptionId;
    public final String retrievalToken;
    public final String productName;
    public final String productAreaName;

    public AidaToken(String externalSubscriptionId, String retrievalToken, String productName, String productAreaName) {
        this.externalSubscriptionId = externalSubscriptionId;
        this.retrievalToken = retrievalToken;
        this.productName = productName;
        this.productAreaName = productAreaName;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof AidaToken)) {
            result = false;
        } else {
            AidaToken token = (AidaToken) other;
            if (!Intrinsics.areEqual(this.externalSubscriptionId, token.externalSubscriptionId)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.retrievalToken, token.retrievalToken)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.productName, token.productName)) {
                result = false;
            } else {
                result = Intrinsics.areEqual(this.productAreaName, token.productAreaName);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Every field is dereferenced directly, so all four must be non-null before hashCode is
        // called; the 31-multiplier combination wraps on int overflow.
        int result = this.externalSubscriptionId.hashCode();
        result = result * 31 + this.retrievalToken.hashCode();
        result = result * 31 + this.productName.hashCode();
        result = result * 31 + this.productAreaName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints all four fields under their own names.
        return "AidaToken(externalSubscriptionId=" + this.externalSubscriptionId + ", retrievalToken=" + this.retrievalToken + ", productName=" + this.productName + ", productAreaName=" + this.productAreaName + ')';
    }
}
