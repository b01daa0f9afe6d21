/*
 * Returns the serializer held in TripPointResponseUpdateStatus.serializerDelegate, cast to
 * KSerializer.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripPointResponseUpdateStatusCompanion {
    public final KSerializer serializer() {
        return (KSerializer)TripPointResponseUpdateStatus.serializerDelegate.getValue();
    }
}
