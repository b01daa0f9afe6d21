/*
 * Hands out the shared RetrievalTokenSerializer instance for encoding and decoding RetrievalToken.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class RetrievalTokenCompanion {
    public final KSerializer serializer() {
        return RetrievalTokenSerializer.INSTANCE;
    }
}
