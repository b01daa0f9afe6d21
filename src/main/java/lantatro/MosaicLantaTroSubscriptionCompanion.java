/*
 * Static accessor returning the single MosaicLantaTroSubscriptionSerializer instance used to
 * encode and decode subscriptions.
 */
package lantatro;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MosaicLantaTroSubscriptionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MosaicLantaTroSubscriptionSerializer.INSTANCE;
    }
}
