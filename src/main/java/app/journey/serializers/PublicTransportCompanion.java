/*
 * Returns the shared PublicTransportSerializer instance as the serializer for PublicTransport.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class PublicTransportCompanion {
    public final KSerializer<PublicTransport> serializer() {
        return PublicTransportSerializer.INSTANCE;
    }
}
