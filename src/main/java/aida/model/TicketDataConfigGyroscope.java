/*
 * Holds one required string, image, as an immutable value built by
 * TicketDataConfigGyroscopeSerializer; equality, hash code and text form depend on that string
 * alone. The constructor takes a presence bit mask from the decoder and fails when image is marked
 * absent.
 */
package aida.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TicketDataConfigGyroscope {
    public static final TicketDataConfigGyroscopeCompanion Companion = new TicketDataConfigGyroscopeCompanion();
    public final String image;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketDataConfigGyroscope)) {
            return false;
        }
        return Intrinsics.areEqual(this.image, ((TicketDataConfigGyroscope) obj).image);
    }

    @Override
    public final int hashCode() {
        return this.image.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("TicketDataConfigGyroscope(image=").append(this.image).append(')').toString();
    }

    public TicketDataConfigGyroscope(int i, String str) {
        // The serializer sets bit value 1 once image is read; with mask 0 the missing-field error
        // is raised, naming the field from the shared descriptor.
        if (1 == (i & 1)) {
            this.image = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, TicketDataConfigGyroscopeSerializer.descriptor);
            throw null;
        }
    }
}
