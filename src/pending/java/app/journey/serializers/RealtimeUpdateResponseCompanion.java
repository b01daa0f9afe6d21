package app.journey.serializers;

import app.favorites.ui.KSerializer;

public final class RealtimeUpdateResponseCompanion {
    /**
     * Returns the shared serializer for RealtimeUpdateResponse.
     */
    public final KSerializer serializer() {
        return RealtimeUpdateResponseSerializer.INSTANCE;
    }
}
