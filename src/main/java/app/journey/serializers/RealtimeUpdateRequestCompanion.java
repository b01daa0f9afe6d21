/*
 * Returns the single RealtimeUpdateRequestSerializer instance used to encode and decode realtime
 * update requests.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class RealtimeUpdateRequestCompanion {
    public final KSerializer serializer() {
        return RealtimeUpdateRequestSerializer.INSTANCE;
    }
}
