/*
 * Holds the metadata of one ticket: its id, creation and update instants, and the instant range it
 * is valid for. TicketMetadataSerializer builds it from a five-bit presence mask, and the
 * constructor rejects input that lacks any element. updatedAt is the only field treated as
 * nullable when hashing. All five fields take part in equality and toString.
 */
package aida.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TicketMetadata {
    public static final TicketMetadataCompanion Companion = new TicketMetadataCompanion();
    public final kotlinx.datetime.Instant createdAt;
    public final String ticketId;
    public final kotlinx.datetime.Instant updatedAt;
    public final kotlinx.datetime.Instant validFrom;
    public final kotlinx.datetime.Instant validTo;

    /**
     * Bits 0 to 4 follow the field order: createdAt, ticketId, updatedAt, validFrom, validTo. Mask
     * 27 (31 without bit value 4) means no updatedAt key was read and throws. An updatedAt key
     * carrying null still sets its bit and passes.
     */
    public TicketMetadata(int mask, kotlinx.datetime.Instant createdAt, String ticketId, kotlinx.datetime.Instant updatedAt, kotlinx.datetime.Instant validFrom, kotlinx.datetime.Instant validTo) {
        // all five fields must have been present
        if (31 != (mask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 31, TicketMetadataSerializer.descriptor);
            // Never reached, because throwMissingFieldException always throws.
            throw null;
        }
        this.createdAt = createdAt;
        this.ticketId = ticketId;
        this.updatedAt = updatedAt;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketMetadata)) {
            return false;
        }
        TicketMetadata ticketMetadata = (TicketMetadata) obj;
        return Intrinsics.areEqual(this.createdAt, ticketMetadata.createdAt) && Intrinsics.areEqual(this.ticketId, ticketMetadata.ticketId) && Intrinsics.areEqual(this.updatedAt, ticketMetadata.updatedAt) && Intrinsics.areEqual(this.validFrom, ticketMetadata.validFrom) && Intrinsics.areEqual(this.validTo, ticketMetadata.validTo);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. createdAt, ticketId, validFrom
        // and validTo are dereferenced directly and must be non-null.
        int h = (this.ticketId.hashCode() + this.createdAt.hashCode() * 31) * 31;
        kotlinx.datetime.Instant updatedAt = this.updatedAt;
        // A null updatedAt contributes 0 at its position in the fold.
        return this.validTo.hashCode() + ((this.validFrom.hashCode() + ((h + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TicketMetadata(createdAt=" + this.createdAt + ", ticketId=" + this.ticketId + ", updatedAt=" + this.updatedAt + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ')';
    }
}
