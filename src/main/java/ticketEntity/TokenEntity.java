/*
 * Immutable record of a retrieval token for an external subscription, with the product name and
 * product area name; all four strings must be non-null. Equality and hashing are by value, in
 * constructor-parameter order. In that order the product name comes before the area name, the
 * reverse of the alphabetical declarations.
 */
package ticketEntity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class TokenEntity {
    public final String tokenExternalSubscriptionId;
    public final String tokenRetrievalToken;
    public final String tokenSubscriptionProductAreaName;
    public final String tokenSubscriptionProductName;

    public TokenEntity(String tokenExternalSubscriptionId, String tokenRetrievalToken, String tokenSubscriptionProductName, String tokenSubscriptionProductAreaName) {
        Intrinsics.checkNotNullParameter(tokenExternalSubscriptionId, "tokenExternalSubscriptionId");
        Intrinsics.checkNotNullParameter(tokenRetrievalToken, "tokenRetrievalToken");
        Intrinsics.checkNotNullParameter(tokenSubscriptionProductName, "tokenSubscriptionProductName");
        Intrinsics.checkNotNullParameter(tokenSubscriptionProductAreaName, "tokenSubscriptionProductAreaName");
        this.tokenExternalSubscriptionId = tokenExternalSubscriptionId;
        this.tokenRetrievalToken = tokenRetrievalToken;
        this.tokenSubscriptionProductName = tokenSubscriptionProductName;
        this.tokenSubscriptionProductAreaName = tokenSubscriptionProductAreaName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenEntity)) {
            return false;
        }
        TokenEntity tokenEntity = (TokenEntity) other;
        // All four fields go through areEqual, and the chain stops at the first difference.
        return Intrinsics.areEqual(this.tokenExternalSubscriptionId, tokenEntity.tokenExternalSubscriptionId) && Intrinsics.areEqual(this.tokenRetrievalToken, tokenEntity.tokenRetrievalToken) && Intrinsics.areEqual(this.tokenSubscriptionProductName, tokenEntity.tokenSubscriptionProductName) && Intrinsics.areEqual(this.tokenSubscriptionProductAreaName, tokenEntity.tokenSubscriptionProductAreaName);
    }

    public int hashCode() {
        // Folds the four string hashes as h*31 + next. If every field were "a" (hash 97), the
        // result would be 97*(31^3+31^2+31+1) = 2986048.
        return (((((this.tokenExternalSubscriptionId.hashCode() * 31) + this.tokenRetrievalToken.hashCode()) * 31) + this.tokenSubscriptionProductName.hashCode()) * 31) + this.tokenSubscriptionProductAreaName.hashCode();
    }

    public String toString() {
        // trimMargin yields 'TokenEntity [', four two-space-indented 'name: value' lines with each
        // raw value, and ']'.
        return StringsKt.trimMargin("\n  |TokenEntity [\n  |  tokenExternalSubscriptionId: " + this.tokenExternalSubscriptionId + "\n  |  tokenRetrievalToken: " + this.tokenRetrievalToken + "\n  |  tokenSubscriptionProductName: " + this.tokenSubscriptionProductName + "\n  |  tokenSubscriptionProductAreaName: " + this.tokenSubscriptionProductAreaName + "\n  |]\n  ", "|");
    }
}
