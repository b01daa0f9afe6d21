package ticketEntity;

import app.flow2.Checks;

import aida.SubscriptionState;
import aida.SubscriptionType;
import time.Timestamp;

import text.Duration2;

/**
 * Subscription row in which every field is non-null; the constructor rejects nulls, so equals and
 * hashCode can touch every field directly.
 */
public final class SubscriptionEntity {
    public final Timestamp subscriptionDeliveryUntil;
    public final String subscriptionExternalSubscriptionId;
    public final String subscriptionFirstName;
    public final String subscriptionLastName;
    public final String subscriptionOrganization;
    public final String subscriptionProductAreaName;
    public final String subscriptionProductName;
    public final SubscriptionState subscriptionStatus;
    public final SubscriptionType subscriptionType;
    public final Timestamp subscriptionValidFrom;
    public final Timestamp subscriptionValidTo;

    /**
     * Parameter order differs from field order: the external id comes first and the delivery date
     * second, so callers must pass arguments by position accordingly.
     */
    public SubscriptionEntity(String subscriptionExternalSubscriptionId, Timestamp subscriptionDeliveryUntil, String subscriptionFirstName, String subscriptionLastName, String subscriptionOrganization, String subscriptionProductAreaName, String subscriptionProductName, SubscriptionState subscriptionStatus, SubscriptionType subscriptionType, Timestamp subscriptionValidFrom, Timestamp subscriptionValidTo) {
        Checks.checkNotNullParameter(subscriptionExternalSubscriptionId, "subscriptionExternalSubscriptionId");
        Checks.checkNotNullParameter(subscriptionDeliveryUntil, "subscriptionDeliveryUntil");
        Checks.checkNotNullParameter(subscriptionFirstName, "subscriptionFirstName");
        Checks.checkNotNullParameter(subscriptionLastName, "subscriptionLastName");
        Checks.checkNotNullParameter(subscriptionOrganization, "subscriptionOrganization");
        Checks.checkNotNullParameter(subscriptionProductAreaName, "subscriptionProductAreaName");
        Checks.checkNotNullParameter(subscriptionProductName, "subscriptionProductName");
        Checks.checkNotNullParameter(subscriptionStatus, "subscriptionStatus");
        Checks.checkNotNullParameter(subscriptionType, "subscriptionType");
        Checks.checkNotNullParameter(subscriptionValidFrom, "subscriptionValidFrom");
        Checks.checkNotNullParameter(subscriptionValidTo, "subscriptionValidTo");
        this.subscriptionExternalSubscriptionId = subscriptionExternalSubscriptionId;
        this.subscriptionDeliveryUntil = subscriptionDeliveryUntil;
        this.subscriptionFirstName = subscriptionFirstName;
        this.subscriptionLastName = subscriptionLastName;
        this.subscriptionOrganization = subscriptionOrganization;
        this.subscriptionProductAreaName = subscriptionProductAreaName;
        this.subscriptionProductName = subscriptionProductName;
        this.subscriptionStatus = subscriptionStatus;
        this.subscriptionType = subscriptionType;
        this.subscriptionValidFrom = subscriptionValidFrom;
        this.subscriptionValidTo = subscriptionValidTo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionEntity)) {
            return false;
        }
        SubscriptionEntity subscriptionEntity = (SubscriptionEntity) other;
        // Status and type are compared by identity as enum constants; the other nine fields use
        // value equality, so two rows are equal only when all eleven fields match.
        return Checks.areEqual(this.subscriptionExternalSubscriptionId, subscriptionEntity.subscriptionExternalSubscriptionId) && Checks.areEqual(this.subscriptionDeliveryUntil, subscriptionEntity.subscriptionDeliveryUntil) && Checks.areEqual(this.subscriptionFirstName, subscriptionEntity.subscriptionFirstName) && Checks.areEqual(this.subscriptionLastName, subscriptionEntity.subscriptionLastName) && Checks.areEqual(this.subscriptionOrganization, subscriptionEntity.subscriptionOrganization) && Checks.areEqual(this.subscriptionProductAreaName, subscriptionEntity.subscriptionProductAreaName) && Checks.areEqual(this.subscriptionProductName, subscriptionEntity.subscriptionProductName) && this.subscriptionStatus == subscriptionEntity.subscriptionStatus && this.subscriptionType == subscriptionEntity.subscriptionType && Checks.areEqual(this.subscriptionValidFrom, subscriptionEntity.subscriptionValidFrom) && Checks.areEqual(this.subscriptionValidTo, subscriptionEntity.subscriptionValidTo);
    }

    public int hashCode() {
        // Eleven fields are combined in the same order as equals, each step multiplying the
        // running total by 31 before adding the next field's hash; int overflow simply wraps.
        return (((((((((((((((((((this.subscriptionExternalSubscriptionId.hashCode() * 31) + this.subscriptionDeliveryUntil.hashCode()) * 31) + this.subscriptionFirstName.hashCode()) * 31) + this.subscriptionLastName.hashCode()) * 31) + this.subscriptionOrganization.hashCode()) * 31) + this.subscriptionProductAreaName.hashCode()) * 31) + this.subscriptionProductName.hashCode()) * 31) + this.subscriptionStatus.hashCode()) * 31) + this.subscriptionType.hashCode()) * 31) + this.subscriptionValidFrom.hashCode()) * 31) + this.subscriptionValidTo.hashCode();
    }

    public String toString() {
        return Duration2.trimMargin("\n  |SubscriptionEntity [\n  |  subscriptionExternalSubscriptionId: " + this.subscriptionExternalSubscriptionId + "\n  |  subscriptionDeliveryUntil: " + this.subscriptionDeliveryUntil + "\n  |  subscriptionFirstName: " + this.subscriptionFirstName + "\n  |  subscriptionLastName: " + this.subscriptionLastName + "\n  |  subscriptionOrganization: " + this.subscriptionOrganization + "\n  |  subscriptionProductAreaName: " + this.subscriptionProductAreaName + "\n  |  subscriptionProductName: " + this.subscriptionProductName + "\n  |  subscriptionStatus: " + this.subscriptionStatus + "\n  |  subscriptionType: " + this.subscriptionType + "\n  |  subscriptionValidFrom: " + this.subscriptionValidFrom + "\n  |  subscriptionValidTo: " + this.subscriptionValidTo + "\n  |]\n  ");
    }
}
