package aida.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** The backend's subscription type (Subscription.Type), in the order of its serializer. */
public enum SubscriptionType {
    LIMITED,
    UNLIMITED;

    public static final SubscriptionTypeCompanion Companion = new SubscriptionTypeCompanion();
    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> SubscriptionTypeSerializer.INSTANCE);
}
