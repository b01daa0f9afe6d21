package app.journey.serializers;

import app.favorites.ui.KSerializer;

/**
 * Hands out the TripResponseIndividual serializer.
 */
public final class TripResponseIndividualCompanion {

    public final KSerializer serializer() {
        return TripResponseIndividualSerializer.INSTANCE;
    }
}
