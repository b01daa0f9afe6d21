/*
 * Ticket state for a ticket that loaded successfully. The status is fixed to SyncStatus.SUCCESS,
 * and the object holds the rendered html, its checksum, two header colors, an optional gyroscope
 * string and the ticket's color codes. equals and hashCode cover the seven declared fields but not
 * the inherited status, which this class always sets the same way.
 */
package aida;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class TicketSuccess extends TicketState {
    public final String ticketId;
    /**
     * Declared as a raw List but filled from the constructor's ArrayList of AidaTicketColorCode.
     * The list is stored as given, not copied, so later changes to that list show through this
     * field and change equals and hashCode results.
     */
    public final List colorCodes;
    public final String gyroscope;
    public final String headerBackgroundColor;
    public final String headerBulletColor;
    public final String html;
    public final String htmlChecksum;

    /**
     * Parameter id is stored as ticketId.
     */
    public TicketSuccess(String id, ArrayList<AidaTicketColorCode> colorCodes, String gyroscope, String headerBackgroundColor, String headerBulletColor, String html, String htmlChecksum) {
        super(SyncStatus.SUCCESS);
        this.ticketId = id;
        this.colorCodes = colorCodes;
        this.gyroscope = gyroscope;
        this.headerBackgroundColor = headerBackgroundColor;
        this.headerBulletColor = headerBulletColor;
        this.html = html;
        this.htmlChecksum = htmlChecksum;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof TicketSuccess)) {
            result = false;
        } else {
            TicketSuccess thatState = (TicketSuccess) other;
            if (!Intrinsics.areEqual(this.ticketId, thatState.ticketId)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.colorCodes, thatState.colorCodes)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.gyroscope, thatState.gyroscope)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.headerBackgroundColor, thatState.headerBackgroundColor)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.headerBulletColor, thatState.headerBulletColor)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.html, thatState.html)) {
                result = false;
            } else {
                result = Intrinsics.areEqual(this.htmlChecksum, thatState.htmlChecksum);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = this.ticketId.hashCode();
        result = result * 31 + this.colorCodes.hashCode();
        // gyroscope is the only field here allowed to be null, and it contributes 0 in that case.
        // The other six fields are hashed directly and must be non-null.
        result = result * 31 + (this.gyroscope == null ? 0 : this.gyroscope.hashCode());
        result = result * 31 + this.headerBackgroundColor.hashCode();
        result = result * 31 + this.headerBulletColor.hashCode();
        result = result * 31 + this.html.hashCode();
        result = result * 31 + this.htmlChecksum.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Includes the full html string, so the text can be as long as the ticket markup.
        return "Success(id=" + this.ticketId + ", colorCodes=" + this.colorCodes + ", gyroscope=" + this.gyroscope + ", headerBackgroundColor=" + this.headerBackgroundColor + ", headerBulletColor=" + this.headerBulletColor + ", html=" + this.html + ", htmlChecksum=" + this.htmlChecksum + ')';
    }
}
