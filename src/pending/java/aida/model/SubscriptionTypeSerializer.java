package aida.model;

import qj.m1_2;

/**
 * Encodes SubscriptionType by ordinal against a two-entry enum descriptor.
 */
public final class SubscriptionTypeSerializer implements qj.e0_2 {
    public static final SubscriptionTypeSerializer INSTANCE = new SubscriptionTypeSerializer();
    public static final qj.z_2 descriptor;

    static {
        // The entry order must match SubscriptionType's declaration order, because encoding writes
        // ordinals.
        qj.z_2 enumSerialDescriptor = new qj.z_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.Subscription.Type", 2);
        enumSerialDescriptor.k("LIMITED", false);
        enumSerialDescriptor.k("UNLIMITED", false);
        descriptor = enumSerialDescriptor;
    }

    @Override
    public final oj.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(pj.d encoder, Object value) {
        SubscriptionType subscriptionType = (SubscriptionType) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(subscriptionType, "value");
        int ordinal = subscriptionType.ordinal();
        // The ordinal indexes into the names registered above, so 0 is LIMITED and 1 is UNLIMITED.
        encoder.j(descriptor, ordinal);
    }

    @Override
    public final mj.b_2[] d() {
        return new mj.b_2[]{m1_2.a};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        // The decoded index is used directly as an array index into values(). An index out of
        // range throws.
        return SubscriptionType.values()[decoder.g(descriptor)];
    }
}
