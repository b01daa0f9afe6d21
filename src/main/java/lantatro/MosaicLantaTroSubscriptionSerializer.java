/*
 * Encodes and decodes MosaicLantaTroSubscription as a nine-element kotlinx.serialization
 * structure. The static descriptor fixes the names and indexes 0 to 8. serialize writes the fields
 * in that order, while deserialize accepts them in any order and records each one in a bit mask.
 * The model's constructor throws unless all nine bits are set. The three list elements use the
 * shared MosaicLantaTroSubscription.serializers array, and deactivationStatus goes through
 * MosaicDeactivationStatusSerializer in a form that allows null.
 */
package lantatro;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

public final class MosaicLantaTroSubscriptionSerializer implements GeneratedSerializer {

    @NotNull
    public static final MosaicLantaTroSubscriptionSerializer INSTANCE = new MosaicLantaTroSubscriptionSerializer();

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "de.zenbetro.info.kmm.remote.mosaic.api.lantatro.model.MosaicLantaTroSubscription",
                INSTANCE, 9);
        // Every element is required, deactivationStatus included: its value may be null, but its
        // key must be present in the input. The call order sets the indexes 0 to 8 used below.
        desc.addElement("id", false);
        desc.addElement("accountId", false);
        desc.addElement("active", false);
        desc.addElement("appId", false);
        desc.addElement("deactivationStatus", false);
        desc.addElement("dlid", false);
        desc.addElement("stations", false);
        desc.addElement("timePeriods", false);
        desc.addElement("weekdays", false);
        descriptor = desc;
    }

    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }


    public final void b() {
        // no-op
    }

    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        MosaicLantaTroSubscription subscription = (MosaicLantaTroSubscription) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);

        output.encodeStringElement(descriptor, 0, subscription.id);
        output.encodeStringElement(descriptor, 1, subscription.accountId);
        output.encodeBooleanElement(descriptor, 2, subscription.active);
        output.encodeStringElement(descriptor, 3, subscription.appId);

        // Uses the nullable path, so a null status is written as an explicit null instead of
        // failing; a non-null status is written as a nested reason/source structure.
        output.encodeNullableSerializableElement(descriptor, 4, MosaicDeactivationStatusSerializer.INSTANCE, subscription.deactivationStatus);

        output.encodeStringElement(descriptor, 5, subscription.dlid);

        // Indexes 6 to 8 are the only filled slots of the model's array.
        KSerializer[] serializers = MosaicLantaTroSubscription.serializers;
        output.encodeSerializableElement(descriptor, 6, serializers[6], subscription.stations);
        output.encodeSerializableElement(descriptor, 7, serializers[7], subscription.timePeriods);
        output.encodeSerializableElement(descriptor, 8, serializers[8], subscription.weekdays);

        output.endStructure(descriptor);
    }

    /**
     * Must list one serializer per descriptor index in the same order; index 4 wraps the status
     * serializer with getNullable to match the nullable encode and decode calls.
     */
    @NotNull
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = MosaicLantaTroSubscription.serializers;
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(MosaicDeactivationStatusSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                serializers[6],
                serializers[7],
                serializers[8]
        };
    }

    @NotNull
    public Object deserialize(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = MosaicLantaTroSubscription.serializers;

        input.decodeSequentially();

        // These are defaults only; the mask built below, not these initial nulls, decides whether
        // the object can be built.
        String id = null;
        String accountId = null;
        boolean active = false;
        String appId = null;
        MosaicDeactivationStatus deactivationStatus = null;
        String dlid = null;
        List stations = null;
        List timePeriods = null;
        List weekdays = null;
        int flags = 0;

        boolean reading = true;
        while (reading) {
            // decodeElementIndex yields an element index, -1 once the structure is done, or some
            // other value for an unknown key, which throws.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    flags |= 1;
                    break;
                case 1:
                    accountId = input.decodeStringElement(desc, 1);
                    flags |= 2;
                    break;
                case 2:
                    active = input.decodeBooleanElement(desc, 2);
                    flags |= 4;
                    break;
                case 3:
                    appId = input.decodeStringElement(desc, 3);
                    flags |= 8;
                    break;
                case 4:
                    // An explicit null in the input still sets bit 16, so the object is built with
                    // a null status; a missing key leaves the bit clear.
                    deactivationStatus = (MosaicDeactivationStatus) input.decodeNullableSerializableElement(desc, 4, MosaicDeactivationStatusSerializer.INSTANCE, deactivationStatus);
                    flags |= 16;
                    break;
                case 5:
                    dlid = input.decodeStringElement(desc, 5);
                    flags |= 32;
                    break;
                case 6:
                    stations = (List) input.decodeSerializableElement(desc, 6, serializers[6], stations);
                    flags |= 64;
                    break;
                case 7:
                    timePeriods = (List) input.decodeSerializableElement(desc, 7, serializers[7], timePeriods);
                    flags |= 128;
                    break;
                case 8:
                    weekdays = (List) input.decodeSerializableElement(desc, 8, serializers[8], weekdays);
                    // 256 is bit 8; with every element read the bits add up to 511, the mask the
                    // constructor requires.
                    flags |= 256;
                    break;
                case -1:
                    reading = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        // Passes the mask and all decoded values; if stations was absent, for example, flags is
        // 447 and the constructor throws a missing field exception.
        return new MosaicLantaTroSubscription(flags, id, accountId, active, appId, deactivationStatus, dlid, stations, timePeriods, weekdays);
    }
}
