/*
 * Exposes the shared ApiErrorContentSerializer instance through ApiErrorContent.Companion.
 */
package mosaic.api;

import kotlinx.serialization.KSerializer;

public final class ApiErrorContentCompanion {
    public final KSerializer serializer() {
        return ApiErrorContentSerializer.INSTANCE;
    }
}
