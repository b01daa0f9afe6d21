/*
 * Exposes the shared ApiErrorSerializer instance through ApiError.Companion.
 */
package mosaic.api;

import kotlinx.serialization.KSerializer;

public final class ApiErrorCompanion {
    public final KSerializer serializer() {
        return ApiErrorSerializer.INSTANCE;
    }
}
