/*
 * Returns the shared RealtimeUpdateResponseSerializer instance as the serializer for
 * RealtimeUpdateResponse.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class RealtimeUpdateResponseCompanion {
    public final KSerializer serializer() {
        return RealtimeUpdateResponseSerializer.INSTANCE;
    }
}
