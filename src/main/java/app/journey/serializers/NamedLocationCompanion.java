package app.journey.serializers;

import kotlinx.serialization.KSerializer;

/**
 * The companion of NamedLocation: its serializer is NamedLocationSerializer.
 */
public final class NamedLocationCompanion {
    public static final NamedLocationCompanion INSTANCE;

    static {
        INSTANCE = new NamedLocationCompanion();
    }

    public final KSerializer serializer() {
        return NamedLocationSerializer.INSTANCE;
    }
}
