package aida.model;

import java.util.List;

import qj.b1_2;
import qj.m1_2;

import s2.o0_2;

/**
 * Serializer for Subscription with 11 elements. Only status at 6 and type at 8 are optional, and
 * the index order must match the descriptor and the constructor.
 */
public final class SubscriptionSerializer implements qj.e0_2 {
    public static final b1_2 descriptor;
    public static final SubscriptionSerializer INSTANCE = new SubscriptionSerializer();

    static {
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.Subscription", INSTANCE, 11);
        pluginGeneratedSerialDescriptor.k("deliveryUntil", false);
        pluginGeneratedSerialDescriptor.k("firstName", false);
        pluginGeneratedSerialDescriptor.k("lastName", false);
        pluginGeneratedSerialDescriptor.k("organization", false);
        pluginGeneratedSerialDescriptor.k("productAreaName", false);
        pluginGeneratedSerialDescriptor.k("productName", false);
        // The true flag marks status as optional, so it may be absent in input and is left null.
        pluginGeneratedSerialDescriptor.k("status", true);
        pluginGeneratedSerialDescriptor.k("tickets", false);
        pluginGeneratedSerialDescriptor.k("type", true);
        pluginGeneratedSerialDescriptor.k("validFrom", false);
        pluginGeneratedSerialDescriptor.k("validTo", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mj.b_2[] d() {
        mj.b_2[] childSerializers = Subscription.childSerializers;
        lj.a_2 timestampSerializer = lj.a_2.a;
        m1_2 stringSerializer = m1_2.a;
        // The array is indexed by element. Status and type are wrapped as nullable, and tickets at
        // index 7 uses the list serializer from the model class.
        return new mj.b_2[]{timestampSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, c1.a_2.q(SubscriptionStatusSerializer.INSTANCE), childSerializers[7], c1.a_2.q(SubscriptionTypeSerializer.INSTANCE), timestampSerializer, timestampSerializer};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        if_.j_2.p(decoder, "decoder");
        b1_2 desc = descriptor;
        pj.a_2 compositeDecoder = decoder.b(desc);
        mj.b_2[] childSerializers = Subscription.childSerializers;
        compositeDecoder.u();
        kj.b_2 deliveryUntil = null;
        String firstName = null;
        String lastName = null;
        String organization = null;
        String productAreaName = null;
        String productName = null;
        SubscriptionState status = null;
        List tickets = null;
        SubscriptionType type = null;
        kj.b_2 validFrom = null;
        kj.b_2 validTo = null;
        boolean decoding = true;
        // Each element sets bit 1 << index. For example, tickets at 7 sets 128 and validTo at 10
        // sets 1024. The constructor checks the required bits.
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.A(desc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // D passes the previous value, so a repeated element can merge with or replace
                    // the earlier one.
                    deliveryUntil = (kj.b_2) compositeDecoder.D(desc, 0, lj.a_2.a, deliveryUntil);
                    seenFields |= 1;
                    break;
                case 1:
                    firstName = compositeDecoder.n(desc, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    lastName = compositeDecoder.n(desc, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    organization = compositeDecoder.n(desc, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    productAreaName = compositeDecoder.n(desc, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    productName = compositeDecoder.n(desc, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    // Nullable decode, so an explicit null status is accepted.
                    status = (SubscriptionState) compositeDecoder.t(desc, 6, SubscriptionStatusSerializer.INSTANCE, status);
                    seenFields |= 64;
                    break;
                case 7:
                    tickets = (List) compositeDecoder.D(desc, 7, childSerializers[7], tickets);
                    seenFields |= 128;
                    break;
                case 8:
                    type = (SubscriptionType) compositeDecoder.t(desc, 8, SubscriptionTypeSerializer.INSTANCE, type);
                    seenFields |= 256;
                    break;
                case 9:
                    validFrom = (kj.b_2) compositeDecoder.D(desc, 9, lj.a_2.a, validFrom);
                    seenFields |= 512;
                    break;
                case 10:
                    validTo = (kj.b_2) compositeDecoder.D(desc, 10, lj.a_2.a, validTo);
                    seenFields |= 1024;
                    break;
                default:
                    // An index outside 0 to 10 means the descriptor and this switch disagree, so
                    // decoding fails.
                    throw new mj.l_2(index);
            }
        }
        compositeDecoder.c(desc);
        // Argument order must follow the element indexes, because the constructor validates
        // seenFields against required bits.
        return new Subscription(seenFields, deliveryUntil, firstName, lastName, organization, productAreaName, productName, status, tickets, type, validFrom, validTo);
    }

    @Override
    public final oj.g_2 a() {
        return descriptor;
    }

    @Override
    public final void c(pj.d encoder, Object value) {
        Subscription subscription = (Subscription) value;
        if_.j_2.p(encoder, "encoder");
        if_.j_2.p(subscription, "value");
        b1_2 desc = descriptor;
        pj.b_2 compositeEncoder = encoder.b(desc);
        SubscriptionCompanion companion = Subscription.Companion;
        lj.a_2 timestampSerializer = lj.a_2.a;
        o0_2 elementEncoder = (o0_2) compositeEncoder;
        elementEncoder.z(desc, 0, timestampSerializer, subscription.deliveryUntil);
        elementEncoder.A(desc, 1, subscription.firstName);
        elementEncoder.A(desc, 2, subscription.lastName);
        elementEncoder.A(desc, 3, subscription.organization);
        elementEncoder.A(desc, 4, subscription.productAreaName);
        elementEncoder.A(desc, 5, subscription.productName);
        // optional elements are written when forced or not null
        boolean encodeStatus = elementEncoder.g(desc);
        SubscriptionState status = subscription.status;
        if (encodeStatus || status != null) {
            elementEncoder.n(desc, 6, SubscriptionStatusSerializer.INSTANCE, status);
        }
        // Tickets is required and always written, using the same child serializer as decoding.
        elementEncoder.z(desc, 7, Subscription.childSerializers[7], subscription.tickets);
        boolean encodeType = elementEncoder.g(desc);
        SubscriptionType type = subscription.type;
        if (encodeType || type != null) {
            elementEncoder.n(desc, 8, SubscriptionTypeSerializer.INSTANCE, type);
        }
        elementEncoder.z(desc, 9, timestampSerializer, subscription.validFrom);
        elementEncoder.z(desc, 10, timestampSerializer, subscription.validTo);
        compositeEncoder.c(desc);
    }

    @Override
    public final void b() {
    }
}
