/*
 * Returns the single TripResponseIndividualSerializer instance, typed so callers get
 * TripResponseIndividual values.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripResponseIndividualCompanion {

    public final KSerializer<TripResponseIndividual> serializer() {
        return TripResponseIndividualSerializer.INSTANCE;
    }
}
