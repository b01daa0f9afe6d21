/*
 * Wraps a status code and an optional ApiError, built by ApiErrorContentSerializer from decoded
 * input. The constructor requires the decoder to have seen both fields, even when the error value
 * itself is null. Equality and hashing combine the status code with ApiError's own equality, so an
 * inner errorCode has no effect on either.
 */
package mosaic.api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorContent {
    public static final ApiErrorContentCompanion Companion = new ApiErrorContentCompanion();
    public final int statusCode;
    public final ApiError error;

    public ApiErrorContent(int seenMask, int statusCode, ApiError error) {
        // Mask 3 means both the status code (bit 1) and the error (bit 2) were read. A mask of 1
        // fails even though statusCode holds a value.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ApiErrorContentSerializer.descriptor);
            throw null;
        }

        this.statusCode = statusCode;
        this.error = error;
    }

    @Override
    public final String toString() {
        return "ApiErrorContent(statusCode=" + this.statusCode + ", error=" + this.error + ')';
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.statusCode);
        return result * 31 + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApiErrorContent)) {
            return false;
        } else {
            ApiErrorContent that = (ApiErrorContent)other;
            if (this.statusCode != that.statusCode) {
                return false;
            } else {
                return Intrinsics.areEqual(this.error, that.error);
            }
        }
    }
}
