/*
 * Hands out the shared SubscriptionSerializer instance for encoding and decoding Subscription.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class SubscriptionCompanion {
    public final KSerializer serializer() {
        return SubscriptionSerializer.INSTANCE;
    }
}
