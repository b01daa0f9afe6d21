package aida.model;

public final class SubscriptionStatusCompanion {
    /**
     * Returns the serializer held by SubscriptionState's delegate, which is resolved on first use.
     */
    public final mj.b_2 serializer() {
        return (mj.b_2) SubscriptionState.serializerDelegate.getValue();
    }
}
