/*
 * Holds a ticket's configuration: a gyroscope part that may be null and a header part.
 * TicketDataConfigSerializer decodes it and checks the result against a two-bit presence mask.
 */
package aida.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TicketDataConfig {
    public static final TicketDataConfigCompanion Companion = new TicketDataConfigCompanion();
    public final TicketDataConfigGyroscope gyroscope;
    public final TicketDataConfigHeader header;

    /**
     * Bit 0 marks gyroscope and bit 1 marks header. A gyroscope key carrying an explicit null
     * still sets bit 0, so only a missing key fails. For example, mask 2 gives 3 & 2 = 2 and
     * throws.
     */
    public TicketDataConfig(int mask, TicketDataConfigGyroscope gyroscope, TicketDataConfigHeader header) {
        // both fields must have been present
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, TicketDataConfigSerializer.descriptor);
            throw null;
        }
        this.gyroscope = gyroscope;
        this.header = header;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketDataConfig)) {
            return false;
        }
        TicketDataConfig ticketDataConfig = (TicketDataConfig) obj;
        return Intrinsics.areEqual(this.gyroscope, ticketDataConfig.gyroscope) && Intrinsics.areEqual(this.header, ticketDataConfig.header);
    }

    @Override
    public final int hashCode() {
        TicketDataConfigGyroscope ticketDataConfigGyroscope = this.gyroscope;
        // A null gyroscope contributes 0, so such a config hashes to header.hashCode() alone. The
        // header is dereferenced directly and must be non-null.
        return this.header.hashCode() + ((ticketDataConfigGyroscope == null ? 0 : ticketDataConfigGyroscope.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TicketDataConfig(gyroscope=" + this.gyroscope + ", header=" + this.header + ')';
    }
}
