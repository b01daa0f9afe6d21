/*
 * Immutable record of one subscription: an external id, the holder's names and organization,
 * product and area names, a status and a type, and three kotlinx.datetime Instants for delivery
 * and validity. Each of the eleven constructor arguments is checked for null, so every field is
 * non-null afterwards. equals, hashCode and toString walk the fields in constructor-parameter
 * order, not in the alphabetical order of the declarations. hashCode must keep using the same
 * fields as equals for hash-based collections to work.
 */
package ticketEntity;

import kotlin.jvm.internal.Intrinsics;

import aida.SubscriptionState;
import aida.SubscriptionType;
import kotlinx.datetime.Instant;

import kotlin.text.StringsKt;

public final class SubscriptionEntity {
    public final Instant subscriptionDeliveryUntil;
    public final String subscriptionExternalSubscriptionId;
    public final String subscriptionFirstName;
    public final String subscriptionLastName;
    public final String subscriptionOrganization;
    public final String subscriptionProductAreaName;
    public final String subscriptionProductName;
    /**
     * Compared by reference in equals, unlike the String and Instant fields.
     */
    public final SubscriptionState subscriptionStatus;
    public final SubscriptionType subscriptionType;
    public final Instant subscriptionValidFrom;
    public final Instant subscriptionValidTo;

    public SubscriptionEntity(String subscriptionExternalSubscriptionId, Instant subscriptionDeliveryUntil, String subscriptionFirstName, String subscriptionLastName, String subscriptionOrganization, String subscriptionProductAreaName, String subscriptionProductName, SubscriptionState subscriptionStatus, SubscriptionType subscriptionType, Instant subscriptionValidFrom, Instant subscriptionValidTo) {
        // Every check runs before any assignment and names the offending parameter, so a partly
        // filled instance is never produced.
        Intrinsics.checkNotNullParameter(subscriptionExternalSubscriptionId, "subscriptionExternalSubscriptionId");
        Intrinsics.checkNotNullParameter(subscriptionDeliveryUntil, "subscriptionDeliveryUntil");
        Intrinsics.checkNotNullParameter(subscriptionFirstName, "subscriptionFirstName");
        Intrinsics.checkNotNullParameter(subscriptionLastName, "subscriptionLastName");
        Intrinsics.checkNotNullParameter(subscriptionOrganization, "subscriptionOrganization");
        Intrinsics.checkNotNullParameter(subscriptionProductAreaName, "subscriptionProductAreaName");
        Intrinsics.checkNotNullParameter(subscriptionProductName, "subscriptionProductName");
        Intrinsics.checkNotNullParameter(subscriptionStatus, "subscriptionStatus");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        Intrinsics.checkNotNullParameter(subscriptionValidFrom, "subscriptionValidFrom");
        Intrinsics.checkNotNullParameter(subscriptionValidTo, "subscriptionValidTo");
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
        // Status and type are compared with ==, and the nine other fields with null-safe
        // Intrinsics.areEqual. The chain stops at the first mismatch, so a differing external id
        // ends it at once.
        return Intrinsics.areEqual(this.subscriptionExternalSubscriptionId, subscriptionEntity.subscriptionExternalSubscriptionId) && Intrinsics.areEqual(this.subscriptionDeliveryUntil, subscriptionEntity.subscriptionDeliveryUntil) && Intrinsics.areEqual(this.subscriptionFirstName, subscriptionEntity.subscriptionFirstName) && Intrinsics.areEqual(this.subscriptionLastName, subscriptionEntity.subscriptionLastName) && Intrinsics.areEqual(this.subscriptionOrganization, subscriptionEntity.subscriptionOrganization) && Intrinsics.areEqual(this.subscriptionProductAreaName, subscriptionEntity.subscriptionProductAreaName) && Intrinsics.areEqual(this.subscriptionProductName, subscriptionEntity.subscriptionProductName) && this.subscriptionStatus == subscriptionEntity.subscriptionStatus && this.subscriptionType == subscriptionEntity.subscriptionType && Intrinsics.areEqual(this.subscriptionValidFrom, subscriptionEntity.subscriptionValidFrom) && Intrinsics.areEqual(this.subscriptionValidTo, subscriptionEntity.subscriptionValidTo);
    }

    public int hashCode() {
        // Folds eleven hashes as h = h*31 + next, starting from the external id; int overflow
        // simply wraps. No null guards are needed because the constructor rejected nulls. For a
        // first pair of hashes 3 and 4, the first step gives 3*31+4 = 97.
        return (((((((((((((((((((this.subscriptionExternalSubscriptionId.hashCode() * 31) + this.subscriptionDeliveryUntil.hashCode()) * 31) + this.subscriptionFirstName.hashCode()) * 31) + this.subscriptionLastName.hashCode()) * 31) + this.subscriptionOrganization.hashCode()) * 31) + this.subscriptionProductAreaName.hashCode()) * 31) + this.subscriptionProductName.hashCode()) * 31) + this.subscriptionStatus.hashCode()) * 31) + this.subscriptionType.hashCode()) * 31) + this.subscriptionValidFrom.hashCode()) * 31) + this.subscriptionValidTo.hashCode();
    }

    public String toString() {
        // trimMargin removes the blank first line and the trailing line of spaces, then strips
        // each line through its '|'. The result is 'SubscriptionEntity [', then eleven lines
        // indented by two spaces as 'name: value', then a final ']'. Each value is appended
        // through its own toString.
        return StringsKt.trimMargin("\n  |SubscriptionEntity [\n  |  subscriptionExternalSubscriptionId: " + this.subscriptionExternalSubscriptionId + "\n  |  subscriptionDeliveryUntil: " + this.subscriptionDeliveryUntil + "\n  |  subscriptionFirstName: " + this.subscriptionFirstName + "\n  |  subscriptionLastName: " + this.subscriptionLastName + "\n  |  subscriptionOrganization: " + this.subscriptionOrganization + "\n  |  subscriptionProductAreaName: " + this.subscriptionProductAreaName + "\n  |  subscriptionProductName: " + this.subscriptionProductName + "\n  |  subscriptionStatus: " + this.subscriptionStatus + "\n  |  subscriptionType: " + this.subscriptionType + "\n  |  subscriptionValidFrom: " + this.subscriptionValidFrom + "\n  |  subscriptionValidTo: " + this.subscriptionValidTo + "\n  |]\n  ", "|");
    }
}
