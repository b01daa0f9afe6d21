/*
 * Gives callers the single shared TripLineSerializer through serializer().
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class TripLineCompanion {
    public final KSerializer serializer() {
        return TripLineSerializer.INSTANCE;
    }
}
