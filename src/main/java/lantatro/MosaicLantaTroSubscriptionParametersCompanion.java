/*
 * Static accessor returning the single MosaicLantaTroSubscriptionParametersSerializer instance for
 * encoding and decoding parameter objects.
 */
package lantatro;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MosaicLantaTroSubscriptionParametersCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MosaicLantaTroSubscriptionParametersSerializer.INSTANCE;
    }
}
