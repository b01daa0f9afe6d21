package aida.model;

import qj.m1_2;

/**
 * Serializes the Status enum by ordinal. The four names must stay in the same order as the
 * SubscriptionState constants.
 */
public final class SubscriptionStatusSerializer implements qj.e0_2 {
    public static final qj.z_2 descriptor;
    public static final SubscriptionStatusSerializer INSTANCE = new SubscriptionStatusSerializer();

    static {
        qj.z_2 enumSerialDescriptor = new qj.z_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.Subscription.Status", 4);
        enumSerialDescriptor.k("ACTIVE", false);
        enumSerialDescriptor.k("LOCKED", false);
        enumSerialDescriptor.k("TERMINATED", false);
        enumSerialDescriptor.k("CANCELLED", false);
        descriptor = enumSerialDescriptor;
    }

    @Override
    public final mj.b_2[] d() {
        return new mj.b_2[]{m1_2.a};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        // The decoded index is used directly as an array position, so a reordered enum maps names
        // to the wrong constants.
        return SubscriptionState.values()[decoder.g(descriptor)];
    }

    @Override
    public final oj.g_2 a() {
        return descriptor;
    }

    @Override
    public final void c(pj.d encoder, Object value) {
        SubscriptionState subscriptionState = (SubscriptionState) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(subscriptionState, "value");
        int ordinal = subscriptionState.ordinal();
        // Writes the ordinal, which the descriptor maps back to its name.
        encoder.j(descriptor, ordinal);
    }

    @Override
    public final void b() {
    }
}
