/*
 * Returns the SubscriptionState serializer by reading the value held in its serializerDelegate.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class SubscriptionStatusCompanion {
    public final KSerializer serializer() {
        return (KSerializer) SubscriptionState.serializerDelegate.getValue();
    }
}
