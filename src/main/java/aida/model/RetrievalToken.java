/*
 * Immutable holder for one required retrievalToken string. RetrievalTokenSerializer's deserialize
 * builds it and equals compares it by value. The constructor takes the bitmask of fields the
 * decoder saw and rejects input whose token bit is unset before storing the value.
 */
package aida.model;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class RetrievalToken {
    public static final RetrievalTokenCompanion Companion = new RetrievalTokenCompanion();
    public final String retrievalToken;

    /**
     * Bit 0 of seenFields marks that retrievalToken was read. With seenFields 0, 0 & 1 is 0, so a
     * missing-field exception is thrown against the serializer's descriptor.
     */
    public RetrievalToken(int seenFields, String retrievalToken) {
        if (1 != (seenFields & 1)) {
            // fails on missing required fields
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, RetrievalTokenSerializer.descriptor);
            throw null;
        }
        this.retrievalToken = retrievalToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetrievalToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.retrievalToken, ((RetrievalToken) other).retrievalToken);
    }

    @Override
    public final int hashCode() {
        return this.retrievalToken.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("RetrievalToken(retrievalToken=").append(this.retrievalToken).append(')').toString();
    }
}
