/*
 * Returns the RouteEvent serializer held in RouteEvent.INSTANCE, cast to KSerializer.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripPointResponseFlagCompanion {
    public final KSerializer serializer() {
        return (KSerializer)RouteEvent.INSTANCE.getValue();
    }
}
