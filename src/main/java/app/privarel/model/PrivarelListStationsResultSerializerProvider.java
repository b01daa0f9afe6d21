/*
 * Hands out the single shared serializer for PrivarelListStationsResult and serves as that class's
 * Companion.
 */
package app.privarel.model;

import kotlinx.serialization.KSerializer;

public final class PrivarelListStationsResultSerializerProvider {
    public final KSerializer serializer() {
        return PrivarelListStationsResultSerializer.INSTANCE;
    }
}
