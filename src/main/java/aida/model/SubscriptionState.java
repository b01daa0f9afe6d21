package aida.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** The backend's subscription status (Subscription.Status), in the order of its serializer. */
public enum SubscriptionState {
    ACTIVE,
    LOCKED,
    TERMINATED,
    CANCELLED;

    public static final SubscriptionStatusCompanion Companion = new SubscriptionStatusCompanion();
    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> SubscriptionStatusSerializer.INSTANCE);
}
