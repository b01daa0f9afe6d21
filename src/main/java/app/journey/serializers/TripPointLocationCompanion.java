/*
 * Hands out the shared TripPointLocationSerializer through serializer(), typed for
 * TripPointLocationLocation values.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripPointLocationCompanion {
    public final KSerializer<TripPointLocationLocation> serializer() {
        return TripPointLocationSerializer.INSTANCE;
    }
}
