package aida.model;

public final class SubscriptionTypeCompanion {
    public final mj.b_2 serializer() {
        return (mj.b_2) SubscriptionType.serializerDelegate.getValue();
    }
}
