package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import app.favorites.ui.l_2;

import qj.b1_2;
import qj.e0_2;
import qj.m1_2;

import s2.o0_2;

/**
 * Serializer for ForceNotificationBody with three required string fields, indexed 0 to 2 in
 * declaration order.
 */
public final class ForceNotificationBodySerializer implements e0_2 {
    public static final ForceNotificationBodySerializer INSTANCE = new ForceNotificationBodySerializer();
    public static final b1_2 descriptor;

    static {
        // The serial name is kept as a fully qualified string; renaming it changes how the type is
        // identified on the wire.
        b1_2 pluginGeneratedSerialDescriptor = new b1_2("de.zenbetro.info.kmm.remote.mosaic.api.lantatro.LantaTroApiImpl.ForceNotificationBody", INSTANCE, 3);
        // The false flag marks each field as not optional, so every one must be present when
        // decoding.
        pluginGeneratedSerialDescriptor.k("announcementId", false);
        pluginGeneratedSerialDescriptor.k("appId", false);
        pluginGeneratedSerialDescriptor.k("accountId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final mj.b_2[] d() {
        // One string serializer per field, in the same order as the descriptor's element indices.
        return new mj.b_2[]{m1_2.a, m1_2.a, m1_2.a};
    }

    @Override
    public final Object e(pj.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        b1_2 descriptor2 = descriptor;
        pj.a_2 input = decoder.b(descriptor2);
        input.u();
        String announcementId = null;
        int readMore = 1;
        // Each field read sets one bit: announcementId 1, appId 2, accountId 4; all three present
        // gives 7.
        int seenMask = 0;
        String appId = null;
        String subscriberId = null;
        while (readMore != 0) {
            int index = input.A(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An index outside 0 to 2 is rejected rather than skipped.
                            throw new l_2(index);
                        }
                        subscriberId = input.n(descriptor2, 2);
                        seenMask |= 4;
                        continue;
                    }
                    appId = input.n(descriptor2, 1);
                    seenMask |= 2;
                    continue;
                }
                announcementId = input.n(descriptor2, 0);
                seenMask |= 1;
                continue;
            }
            // Index -1 means the input has no more elements.
            readMore = 0;
        }
        input.c(descriptor2);
        // The mask lets the constructor reject input that lacked any field.
        return new ForceNotificationBody(seenMask, announcementId, appId, subscriberId);
    }

    @Override
    public final oj.g_2 a() {
        return descriptor;
    }

    @Override
    public final void c(pj.d encoder, Object obj) {
        ForceNotificationBody forceNotificationBody = (ForceNotificationBody) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(forceNotificationBody, "value");
        b1_2 descriptor2 = descriptor;
        pj.b_2 output = encoder.b(descriptor2);
        // The output is cast to o0_2 to write the string elements; the three writes follow index
        // order.
        o0_2 stringEncoder = (o0_2) output;
        stringEncoder.A(descriptor2, 0, forceNotificationBody.announcementId);
        stringEncoder.A(descriptor2, 1, forceNotificationBody.appId);
        stringEncoder.A(descriptor2, 2, forceNotificationBody.subscriberId);
        output.c(descriptor2);
    }

    @Override
    public final void b() {
    }
}
