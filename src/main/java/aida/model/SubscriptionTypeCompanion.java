/*
 * Returns the SubscriptionType serializer by reading the value held in its serializerDelegate.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class SubscriptionTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) SubscriptionType.serializerDelegate.getValue();
    }
}
