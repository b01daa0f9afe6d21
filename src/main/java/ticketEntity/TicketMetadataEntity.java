/*
 * Immutable record of a ticket's metadata: its id, the external subscription id it belongs to,
 * created and updated Instants, and a validity window. Every field except the updated time must be
 * non-null. equals, hashCode and toString walk the fields as id, created, external subscription
 * id, updated, valid-from, valid-to. That order swaps the second and third constructor parameters.
 */
package ticketEntity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

import kotlin.text.StringsKt;

public final class TicketMetadataEntity {
    public final Instant ticketMetadataCreatedAt;
    public final String ticketMetadataExternalSubscriptionId;
    public final String ticketMetadataId;
    /**
     * The only nullable field; equals, hashCode and toString each cope with null here.
     */
    public final Instant ticketMetadataUpdatedAt;
    public final Instant ticketMetadataValidFrom;
    public final Instant ticketMetadataValidTo;

    public TicketMetadataEntity(String ticketMetadataId, String ticketMetadataExternalSubscriptionId, Instant ticketMetadataCreatedAt, Instant ticketMetadataUpdatedAt, Instant ticketMetadataValidFrom, Instant ticketMetadataValidTo) {
        Intrinsics.checkNotNullParameter(ticketMetadataId, "ticketMetadataId");
        // These checks run in field order rather than parameter order, and they skip
        // ticketMetadataUpdatedAt.
        Intrinsics.checkNotNullParameter(ticketMetadataCreatedAt, "ticketMetadataCreatedAt");
        Intrinsics.checkNotNullParameter(ticketMetadataExternalSubscriptionId, "ticketMetadataExternalSubscriptionId");
        Intrinsics.checkNotNullParameter(ticketMetadataValidFrom, "ticketMetadataValidFrom");
        Intrinsics.checkNotNullParameter(ticketMetadataValidTo, "ticketMetadataValidTo");
        this.ticketMetadataId = ticketMetadataId;
        this.ticketMetadataCreatedAt = ticketMetadataCreatedAt;
        this.ticketMetadataExternalSubscriptionId = ticketMetadataExternalSubscriptionId;
        this.ticketMetadataUpdatedAt = ticketMetadataUpdatedAt;
        this.ticketMetadataValidFrom = ticketMetadataValidFrom;
        this.ticketMetadataValidTo = ticketMetadataValidTo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketMetadataEntity)) {
            return false;
        }
        TicketMetadataEntity ticketMetadataEntity = (TicketMetadataEntity) other;
        // Null-safe areEqual matters only for the updated time: two nulls match, but a null and a
        // value do not.
        return Intrinsics.areEqual(this.ticketMetadataId, ticketMetadataEntity.ticketMetadataId) && Intrinsics.areEqual(this.ticketMetadataCreatedAt, ticketMetadataEntity.ticketMetadataCreatedAt) && Intrinsics.areEqual(this.ticketMetadataExternalSubscriptionId, ticketMetadataEntity.ticketMetadataExternalSubscriptionId) && Intrinsics.areEqual(this.ticketMetadataUpdatedAt, ticketMetadataEntity.ticketMetadataUpdatedAt) && Intrinsics.areEqual(this.ticketMetadataValidFrom, ticketMetadataEntity.ticketMetadataValidFrom) && Intrinsics.areEqual(this.ticketMetadataValidTo, ticketMetadataEntity.ticketMetadataValidTo);
    }

    public int hashCode() {
        // Rolls the id, created time and external id together in h*31 steps. A null updated time
        // then adds 0 before the last two Instants fold in the same way, with overflow wrapping.
        int iHashCode = ((((this.ticketMetadataId.hashCode() * 31) + this.ticketMetadataCreatedAt.hashCode()) * 31) + this.ticketMetadataExternalSubscriptionId.hashCode()) * 31;
        Instant updatedAt = this.ticketMetadataUpdatedAt;
        return ((((iHashCode + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31) + this.ticketMetadataValidFrom.hashCode()) * 31) + this.ticketMetadataValidTo.hashCode();
    }

    public String toString() {
        // A null updated time prints as null. trimMargin leaves a header, six two-space-indented
        // lines and ']'.
        return StringsKt.trimMargin("\n  |TicketMetadataEntity [\n  |  ticketMetadataId: " + this.ticketMetadataId + "\n  |  ticketMetadataCreatedAt: " + this.ticketMetadataCreatedAt + "\n  |  ticketMetadataExternalSubscriptionId: " + this.ticketMetadataExternalSubscriptionId + "\n  |  ticketMetadataUpdatedAt: " + this.ticketMetadataUpdatedAt + "\n  |  ticketMetadataValidFrom: " + this.ticketMetadataValidFrom + "\n  |  ticketMetadataValidTo: " + this.ticketMetadataValidTo + "\n  |]\n  ", "|");
    }
}
