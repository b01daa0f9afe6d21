/*
 * Hands out the shared TokenSerializer singleton.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class TokenCompanion {
    public final KSerializer serializer() {
        return TokenSerializer.INSTANCE;
    }
}
