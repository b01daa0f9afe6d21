/*
 * Describes one ticket of a subscription: its id, creation and update times, sync status and
 * validity window. AidaSubscription reads validFrom and validTo from these objects to choose its
 * earliest, latest and covering tickets, comparing them as epoch milliseconds. All six fields are
 * compared in equals, and dataStatus and updatedAt are the only fields that hashCode allows to be
 * null.
 */
package aida;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;

public final class AidaTicketMetadata {
    public final Instant createdAt;
    public final String ticketId;
    public final SyncStatus dataStatus;
    public final Instant updatedAt;
    public final Instant validFrom;
    public final Instant validTo;

    public AidaTicketMetadata(Instant createdAt, String id, SyncStatus dataStatus, Instant updatedAt, Instant validFrom, Instant validTo) {
        this.createdAt = createdAt;
        // The constructor parameter id is stored as ticketId, and toString prints it under the
        // label "id".
        this.ticketId = id;
        this.dataStatus = dataStatus;
        this.updatedAt = updatedAt;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof AidaTicketMetadata)) {
            result = false;
        } else {
            AidaTicketMetadata metadata = (AidaTicketMetadata) other;
            if (!Intrinsics.areEqual(this.createdAt, metadata.createdAt)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.ticketId, metadata.ticketId)) {
                result = false;
            } else if (this.dataStatus != metadata.dataStatus) {
                result = false;
            } else if (!Intrinsics.areEqual(this.updatedAt, metadata.updatedAt)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.validFrom, metadata.validFrom)) {
                result = false;
            } else {
                result = Intrinsics.areEqual(this.validTo, metadata.validTo);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = this.createdAt.hashCode();
        result = result * 31 + this.ticketId.hashCode();
        // dataStatus and updatedAt contribute 0 when null. The other four fields are hashed
        // directly, so they must be non-null.
        result = result * 31 + (this.dataStatus == null ? 0 : this.dataStatus.hashCode());
        result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        result = result * 31 + this.validFrom.hashCode();
        result = result * 31 + this.validTo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels differ from the field names: ticketId prints as "id" and dataStatus prints as
        // "ticketDataStatus".
        return "AidaTicketMetadata(createdAt=" + this.createdAt + ", id=" + this.ticketId + ", ticketDataStatus=" + this.dataStatus + ", updatedAt=" + this.updatedAt + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ')';
    }
}
