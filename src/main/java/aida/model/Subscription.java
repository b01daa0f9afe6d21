/*
 * Holds one subscription record: holder names, organization, product and product-area names, an
 * optional state and type, a list of TicketMetadata, and three instants. The constructor receives
 * a presence mask and checks it against SubscriptionSerializer.descriptor. It rejects the object
 * if a required bit is missing and sets the two optional fields to null when their bits are clear.
 * equals, hashCode and toString cover all eleven fields in declaration order. The static
 * childSerializers array supplies the list serializer for the tickets slot.
 */
package aida.model;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Subscription {
    public static final SubscriptionCompanion Companion = new SubscriptionCompanion();
    /**
     * There is one slot per field in declaration order. Only slot 7 (tickets) needs a serializer
     * built here, an ArrayListSerializer around TicketMetadataSerializer; every other slot stays
     * null.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, new ArrayListSerializer(TicketMetadataSerializer.INSTANCE), null, null, null};
    public final kotlinx.datetime.Instant deliveryUntil;
    public final String firstName;
    public final String lastName;
    public final String organization;
    public final String productAreaName;
    public final String productName;
    public final SubscriptionState status;
    public final List<TicketMetadata> tickets;
    public final SubscriptionType type;
    public final kotlinx.datetime.Instant validFrom;
    public final kotlinx.datetime.Instant validTo;

    /**
     * Bit i of mask marks the i-th declared field as present. 1727 sets bits 0 to 5, 7, 9 and 10,
     * and leaves out 64 (status) and 256 (type). For example, mask 1663, which is 1727 without bit
     * 6, passes and leaves status null. Mask 1599, which is 1727 with bit 7 (tickets) cleared,
     * throws.
     */
    public Subscription(int mask, kotlinx.datetime.Instant deliveryUntil, String firstName, String lastName, String organization, String productAreaName, String productName, SubscriptionState status, List tickets, SubscriptionType type, kotlinx.datetime.Instant validFrom, kotlinx.datetime.Instant validTo) {
        // every field except status and type is required
        if (1727 != (mask & 1727)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1727, SubscriptionSerializer.descriptor);
            // throwMissingFieldException always throws, so this line is never reached and only
            // ends the branch.
            throw null;
        }
        this.deliveryUntil = deliveryUntil;
        this.firstName = firstName;
        this.lastName = lastName;
        this.organization = organization;
        this.productAreaName = productAreaName;
        this.productName = productName;
        // An absent optional field becomes null even when a non-null value was passed in its
        // parameter.
        if ((mask & 64) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
        this.tickets = tickets;
        if ((mask & 256) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;
        return Intrinsics.areEqual(this.deliveryUntil, subscription.deliveryUntil) && Intrinsics.areEqual(this.firstName, subscription.firstName) && Intrinsics.areEqual(this.lastName, subscription.lastName) && Intrinsics.areEqual(this.organization, subscription.organization) && Intrinsics.areEqual(this.productAreaName, subscription.productAreaName) && Intrinsics.areEqual(this.productName, subscription.productName) && this.status == subscription.status && Intrinsics.areEqual(this.tickets, subscription.tickets) && this.type == subscription.type && Intrinsics.areEqual(this.validFrom, subscription.validFrom) && Intrinsics.areEqual(this.validTo, subscription.validTo);
    }

    @Override
    public final int hashCode() {
        // This folds the fields with multiplier 31 in declaration order. The six leading fields
        // are dereferenced directly, so none of them may be null here.
        int h = (this.productName.hashCode() + (this.productAreaName.hashCode() + (this.organization.hashCode() + (this.lastName.hashCode() + (this.firstName.hashCode() + this.deliveryUntil.hashCode() * 31) * 31) * 31) * 31) * 31) * 31;
        SubscriptionState subscriptionState = this.status;
        // A null status adds 0 instead of calling hashCode, and the same holds for type below.
        int c = (this.tickets.hashCode() + ((h + (subscriptionState == null ? 0 : subscriptionState.hashCode())) * 31)) * 31;
        SubscriptionType subscriptionType = this.type;
        return this.validTo.hashCode() + ((this.validFrom.hashCode() + ((c + (subscriptionType != null ? subscriptionType.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Subscription(deliveryUntil=" + this.deliveryUntil + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", organization=" + this.organization + ", productAreaName=" + this.productAreaName + ", productName=" + this.productName + ", status=" + this.status + ", tickets=" + this.tickets + ", type=" + this.type + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ')';
    }
}
