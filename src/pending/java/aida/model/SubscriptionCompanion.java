package aida.model;

/**
 * Returns the serializer for Subscription.
 */
public final class SubscriptionCompanion {
    public final mj.b_2 serializer() {
        return SubscriptionSerializer.INSTANCE;
    }
}
