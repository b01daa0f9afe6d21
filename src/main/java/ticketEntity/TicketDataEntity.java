/*
 * Immutable record of one ticket's stored content: an id, a sync status, and five optional strings
 * for the gyroscope, the header colors, the HTML content and the HTML checksum. Only the id and
 * the status are required. The five strings may be null, and equals, hashCode and toString all
 * handle that. Equality and hashing are by value over all seven fields.
 */
package ticketEntity;

import kotlin.jvm.internal.Intrinsics;

import aida.SyncStatus;

import kotlin.text.StringsKt;

public final class TicketDataEntity {
    public final String ticketDataGyroscope;
    public final String ticketDataHeaderBackgroundColor;
    public final String ticketDataHeaderBulletColor;
    public final String ticketDataHtmlChecksum;
    public final String ticketDataHtmlContent;
    public final String ticketDataId;
    public final SyncStatus ticketDataStatus;

    public TicketDataEntity(String ticketDataId, String ticketDataGyroscope, String ticketDataHeaderBackgroundColor, String ticketDataHeaderBulletColor, String ticketDataHtmlContent, String ticketDataHtmlChecksum, SyncStatus ticketDataStatus) {
        Intrinsics.checkNotNullParameter(ticketDataId, "ticketDataId");
        // Only these two are checked; the other five parameters are stored as given, null
        // included.
        Intrinsics.checkNotNullParameter(ticketDataStatus, "ticketDataStatus");
        this.ticketDataId = ticketDataId;
        this.ticketDataGyroscope = ticketDataGyroscope;
        this.ticketDataHeaderBackgroundColor = ticketDataHeaderBackgroundColor;
        this.ticketDataHeaderBulletColor = ticketDataHeaderBulletColor;
        this.ticketDataHtmlContent = ticketDataHtmlContent;
        this.ticketDataHtmlChecksum = ticketDataHtmlChecksum;
        this.ticketDataStatus = ticketDataStatus;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketDataEntity)) {
            return false;
        }
        TicketDataEntity ticketDataEntity = (TicketDataEntity) other;
        // The nullable strings go through Intrinsics.areEqual, which treats two nulls as equal;
        // the status is compared by reference.
        return Intrinsics.areEqual(this.ticketDataId, ticketDataEntity.ticketDataId) && Intrinsics.areEqual(this.ticketDataGyroscope, ticketDataEntity.ticketDataGyroscope) && Intrinsics.areEqual(this.ticketDataHeaderBackgroundColor, ticketDataEntity.ticketDataHeaderBackgroundColor) && Intrinsics.areEqual(this.ticketDataHeaderBulletColor, ticketDataEntity.ticketDataHeaderBulletColor) && Intrinsics.areEqual(this.ticketDataHtmlContent, ticketDataEntity.ticketDataHtmlContent) && Intrinsics.areEqual(this.ticketDataHtmlChecksum, ticketDataEntity.ticketDataHtmlChecksum) && this.ticketDataStatus == ticketDataEntity.ticketDataStatus;
    }

    public int hashCode() {
        // Each nullable string adds 0 when null. With all five null, an id hash h and a status
        // hash s, the result is h*31^6 + s, wrapped to int.
        int iHashCode = this.ticketDataId.hashCode() * 31;
        String str = this.ticketDataGyroscope;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.ticketDataHeaderBackgroundColor;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.ticketDataHeaderBulletColor;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.ticketDataHtmlContent;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.ticketDataHtmlChecksum;
        return ((iHashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31) + this.ticketDataStatus.hashCode();
    }

    public String toString() {
        // String concatenation prints null fields as the word null. trimMargin then strips the
        // margins, leaving a header, seven indented lines and ']'.
        return StringsKt.trimMargin("\n  |TicketDataEntity [\n  |  ticketDataId: " + this.ticketDataId + "\n  |  ticketDataGyroscope: " + this.ticketDataGyroscope + "\n  |  ticketDataHeaderBackgroundColor: " + this.ticketDataHeaderBackgroundColor + "\n  |  ticketDataHeaderBulletColor: " + this.ticketDataHeaderBulletColor + "\n  |  ticketDataHtmlContent: " + this.ticketDataHtmlContent + "\n  |  ticketDataHtmlChecksum: " + this.ticketDataHtmlChecksum + "\n  |  ticketDataStatus: " + this.ticketDataStatus + "\n  |]\n  ", "|");
    }
}
