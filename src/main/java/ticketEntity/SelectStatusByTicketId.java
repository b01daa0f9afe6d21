/*
 * Value object pairing a ticket id with its SyncStatus, both required non-null.
 */
package ticketEntity;

import kotlin.jvm.internal.Intrinsics;

import aida.SyncStatus;

import kotlin.text.StringsKt;

public final class SelectStatusByTicketId {
    public final String ticketDataId;
    public final SyncStatus ticketDataStatus;

    public SelectStatusByTicketId(String ticketDataId, SyncStatus ticketDataStatus) {
        Intrinsics.checkNotNullParameter(ticketDataId, "ticketDataId");
        Intrinsics.checkNotNullParameter(ticketDataStatus, "ticketDataStatus");
        this.ticketDataId = ticketDataId;
        this.ticketDataStatus = ticketDataStatus;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectStatusByTicketId)) {
            return false;
        }
        SelectStatusByTicketId selectStatusByTicketId = (SelectStatusByTicketId) other;
        // The id is compared with null-safe equals and the status by reference with ==. hashCode
        // uses the same two fields, so equal objects hash alike.
        return Intrinsics.areEqual(this.ticketDataId, selectStatusByTicketId.ticketDataId) && this.ticketDataStatus == selectStatusByTicketId.ticketDataStatus;
    }

    public int hashCode() {
        return (this.ticketDataId.hashCode() * 31) + this.ticketDataStatus.hashCode();
    }

    public String toString() {
        // trimMargin drops the blank first and last lines and everything up to each '|'. The
        // result is a header line, two indented field lines and a closing ']'.
        return StringsKt.trimMargin("\n  |SelectStatusByTicketId [\n  |  ticketDataId: " + this.ticketDataId + "\n  |  ticketDataStatus: " + this.ticketDataStatus + "\n  |]\n  ", "|");
    }
}
