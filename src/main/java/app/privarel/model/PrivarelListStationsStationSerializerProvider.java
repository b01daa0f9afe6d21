/*
 * Hands out the single shared serializer for PrivarelListStationsStation and serves as that
 * class's Companion.
 */
package app.privarel.model;

import kotlinx.serialization.KSerializer;

public final class PrivarelListStationsStationSerializerProvider {
    public final KSerializer serializer() {
        return PrivarelListStationsStationSerializer.INSTANCE;
    }
}
