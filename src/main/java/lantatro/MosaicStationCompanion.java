/*
 * Static accessor returning the shared MosaicStationSerializer instance for MosaicStation.
 */
package lantatro;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MosaicStationCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MosaicStationSerializer.INSTANCE;
    }
}
