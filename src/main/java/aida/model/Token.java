/*
 * Wraps a single access token string. TokenSerializer builds it with a one-bit presence mask, and
 * equality, hashing and toString all use that string.
 */
package aida.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Token {
    public static final TokenCompanion Companion = new TokenCompanion();
    public final String accessToken;

    /**
     * Mask 0 means the token key never appeared, so construction throws. Only bit 0 is tested, so
     * any odd mask passes.
     */
    public Token(int mask, String accessToken) {
        // the access token is required
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, TokenSerializer.descriptor);
            // Never reached, because throwMissingFieldException always throws.
            throw null;
        }
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Token)) {
            return false;
        }
        return Intrinsics.areEqual(this.accessToken, ((Token) obj).accessToken);
    }

    @Override
    public final int hashCode() {
        // accessToken is dereferenced directly, so it must be non-null.
        return this.accessToken.hashCode();
    }

    @Override
    public final String toString() {
        return "Token(accessToken=" + this.accessToken + ')';
    }
}
