/*
 * Hands out the shared TripRequestPublicTransportSerializer, typed for PublicTransportLeg, through
 * serializer().
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripRequestPublicTransportCompanion {
    public final KSerializer<PublicTransportLeg> serializer() {
        return TripRequestPublicTransportSerializer.INSTANCE;
    }
}
