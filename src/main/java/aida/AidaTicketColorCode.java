/*
 * Immutable value that pairs a color string with the time window it applies to. TicketSuccess
 * carries a list of these, and that list's equality and hash rely on the equals and hashCode
 * defined here. All three fields take part in equality, hashing and the text form.
 */
package aida;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.Instant;

public final class AidaTicketColorCode {
    public final String color;
    public final Instant validFrom;
    public final Instant validTo;

    public AidaTicketColorCode(String color, Instant validFrom, Instant validTo) {
        this.color = color;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof AidaTicketColorCode)) {
            result = false;
        } else {
            AidaTicketColorCode that = (AidaTicketColorCode) other;
            if (!Intrinsics.areEqual(this.color, that.color)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.validFrom, that.validFrom)) {
                result = false;
            } else {
                result = Intrinsics.areEqual(this.validTo, that.validTo);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // All three fields are dereferenced directly, so color, validFrom and validTo must be
        // non-null before hashing.
        int result = this.color.hashCode();
        result = result * 31 + this.validFrom.hashCode();
        result = result * 31 + this.validTo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AidaTicketColorCode(color=" + this.color + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ')';
    }
}
