package ticketEntity;

import app.flow2.Checks;

import text.Duration2;

/**
 * Retrieval token row bound to an external subscription id and product names; all four fields are
 * required.
 */
public final class TokenEntity {
    public final String tokenExternalSubscriptionId;
    public final String tokenRetrievalToken;
    public final String tokenSubscriptionProductAreaName;
    public final String tokenSubscriptionProductName;

    /**
     * The product name comes before the area name in the parameters, while the fields declare the
     * area name first; arguments must follow the parameter order.
     */
    public TokenEntity(String tokenExternalSubscriptionId, String tokenRetrievalToken, String tokenSubscriptionProductName, String tokenSubscriptionProductAreaName) {
        Checks.checkNotNullParameter(tokenExternalSubscriptionId, "tokenExternalSubscriptionId");
        Checks.checkNotNullParameter(tokenRetrievalToken, "tokenRetrievalToken");
        Checks.checkNotNullParameter(tokenSubscriptionProductName, "tokenSubscriptionProductName");
        Checks.checkNotNullParameter(tokenSubscriptionProductAreaName, "tokenSubscriptionProductAreaName");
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
        return Checks.areEqual(this.tokenExternalSubscriptionId, tokenEntity.tokenExternalSubscriptionId) && Checks.areEqual(this.tokenRetrievalToken, tokenEntity.tokenRetrievalToken) && Checks.areEqual(this.tokenSubscriptionProductName, tokenEntity.tokenSubscriptionProductName) && Checks.areEqual(this.tokenSubscriptionProductAreaName, tokenEntity.tokenSubscriptionProductAreaName);
    }

    public int hashCode() {
        return (((((this.tokenExternalSubscriptionId.hashCode() * 31) + this.tokenRetrievalToken.hashCode()) * 31) + this.tokenSubscriptionProductName.hashCode()) * 31) + this.tokenSubscriptionProductAreaName.hashCode();
    }

    public String toString() {
        // The retrieval token is included in plain text, so whatever prints this value will show
        // the token.
        return Duration2.trimMargin("\n  |TokenEntity [\n  |  tokenExternalSubscriptionId: " + this.tokenExternalSubscriptionId + "\n  |  tokenRetrievalToken: " + this.tokenRetrievalToken + "\n  |  tokenSubscriptionProductName: " + this.tokenSubscriptionProductName + "\n  |  tokenSubscriptionProductAreaName: " + this.tokenSubscriptionProductAreaName + "\n  |]\n  ");
    }
}
