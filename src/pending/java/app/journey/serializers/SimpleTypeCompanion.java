package app.journey.serializers;

import app.favorites.ui.KSerializer;

public final class SimpleTypeCompanion {
    public final KSerializer serializer() {
        // Fetches the serializer held by TransportType.INSTANCE.
        return (KSerializer)TransportType.INSTANCE.getValue();
    }
}
