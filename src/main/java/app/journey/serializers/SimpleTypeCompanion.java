/*
 * Returns the TransportType serializer held in TransportType.INSTANCE, cast to KSerializer.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class SimpleTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer)TransportType.INSTANCE.getValue();
    }
}
