/*
 * Models an error payload decoded by ApiErrorSerializer: a required code, an optional message and
 * an errorCode that defaults to the code in upper case. The constructor takes a bitmask of the
 * fields the decoder actually saw and picks a value or default for each one. Equality, hashing and
 * toString use only code and message, so two errors that differ only in errorCode compare equal.
 */
package mosaic.api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ApiError {
    public static final ApiErrorCompanion Companion = new ApiErrorCompanion();
    public final String code;
    public final String message;
    public final String errorCode;

    /**
     * Bits of seenMask are 1 for code, 2 for message and 4 for errorCode. For example, seenMask 1
     * with code "not_found" yields a null message and errorCode "NOT_FOUND".
     */
    public ApiError(int seenMask, String code, String message, String errorCode) {
        String upperCode = null;
        // Code carries no default, so a mask without bit 1 (for example 6) fails through the
        // serialization library's missing-field exception instead of building an object.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ApiErrorSerializer.descriptor);
            throw null;
        }

        this.code = code;
        if ((seenMask & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }

        // a missing errorCode falls back to the upper-cased code
        if ((seenMask & 4) == 0) {
            if (code != null) {
                // Locale.ROOT keeps the upper-casing the same on every device locale, so "title"
                // never becomes a dotted-capital form under a Turkish locale.
                upperCode = code.toUpperCase(Locale.ROOT);
            }
            this.errorCode = upperCode;
        } else {
            this.errorCode = errorCode;
        }
    }

    @Override
    public final String toString() {
        return "ApiError(code=" + this.code + ", message=" + this.message + ')';
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the code hash plus the message hash, with null counting as 0, which
        // agrees with equals.
        int result = (this.code == null ? 0 : this.code.hashCode()) * 31;
        return result + (this.message != null ? this.message.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApiError)) {
            return false;
        } else {
            ApiError that = (ApiError)other;
            if (!Intrinsics.areEqual(this.code, that.code)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, that.message);
            }
        }
    }
}
