/*
 * Hands out the shared TripRequestIndividualSerializer, typed for TripRequestIndividual, through
 * serializer().
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripRequestIndividualCompanion {
    public final KSerializer<TripRequestIndividual> serializer() {
        return TripRequestIndividualSerializer.INSTANCE;
    }
}
