/*
 * Encodes and decodes Subscription as a structure of eleven named elements: three ISO-8601
 * instants, five strings, a nullable status, a tickets list and a nullable type. The static
 * descriptor fixes each element's name and index, and childSerializers, deserialize and serialize
 * all follow that index order. deserialize collects values into locals plus a bitmask that the
 * Subscription constructor receives. tickets uses the serializer at position 7 of
 * Subscription.childSerializers. status and type go through SubscriptionStatusSerializer and
 * SubscriptionTypeSerializer, wrapped as nullable.
 */
package aida.model;

import java.util.List;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final SubscriptionSerializer INSTANCE = new SubscriptionSerializer();

    static {
        // The count of 11 must equal the number of addElement calls. Each element's index is its
        // position in this list, from deliveryUntil at 0 to validTo at 10, and both the switch in
        // deserialize and the calls in serialize rely on those positions.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.aida.model.Subscription", INSTANCE, 11);
        pluginGeneratedSerialDescriptor.addElement("deliveryUntil", false);
        pluginGeneratedSerialDescriptor.addElement("firstName", false);
        pluginGeneratedSerialDescriptor.addElement("lastName", false);
        pluginGeneratedSerialDescriptor.addElement("organization", false);
        pluginGeneratedSerialDescriptor.addElement("productAreaName", false);
        pluginGeneratedSerialDescriptor.addElement("productName", false);
        // Only status at index 6 and type at index 8 are added with true, marking them optional.
        // The other nine elements are required.
        pluginGeneratedSerialDescriptor.addElement("status", true);
        pluginGeneratedSerialDescriptor.addElement("tickets", false);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("validFrom", false);
        pluginGeneratedSerialDescriptor.addElement("validTo", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = Subscription.childSerializers;
        kotlinx.datetime.serializers.InstantIso8601Serializer timestampSerializer = kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries line up with descriptor indices. Positions 0, 9 and 10 use
        // InstantIso8601Serializer, 1 to 5 use plain strings, 6 and 8 use nullable enum
        // serializers, and 7 uses the list serializer taken from Subscription.
        return new KSerializer[]{timestampSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(SubscriptionStatusSerializer.INSTANCE), childSerializers[7], BuiltinSerializersKt.getNullable(SubscriptionTypeSerializer.INSTANCE), timestampSerializer, timestampSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        KSerializer[] childSerializers = Subscription.childSerializers;
        // The loop below reads elements in whatever order decodeElementIndex reports them and
        // stops when it returns -1.
        compositeDecoder.decodeSequentially();
        kotlinx.datetime.Instant deliveryUntil = null;
        String firstName = null;
        String lastName = null;
        String organization = null;
        String productAreaName = null;
        String productName = null;
        SubscriptionState status = null;
        List tickets = null;
        SubscriptionType type = null;
        kotlinx.datetime.Instant validFrom = null;
        kotlinx.datetime.Instant validTo = null;
        boolean decoding = true;
        // Bit n of seenFields is set when element n is read, so each bit is worth 1 << n. A
        // payload with all eleven elements gives 2047. One without status and type gives 2047 - 64
        // - 256 = 1727.
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current local is passed as previousValue. This lets the decoder combine
                    // with a value already read for the same index if the key appears again.
                    deliveryUntil = (kotlinx.datetime.Instant) compositeDecoder.decodeSerializableElement(desc, 0, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, deliveryUntil);
                    seenFields |= 1;
                    break;
                case 1:
                    firstName = compositeDecoder.decodeStringElement(desc, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    lastName = compositeDecoder.decodeStringElement(desc, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    organization = compositeDecoder.decodeStringElement(desc, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    productAreaName = compositeDecoder.decodeStringElement(desc, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    productName = compositeDecoder.decodeStringElement(desc, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    // status may decode to null, but bit 64 is still set, because the bit records
                    // that the key was present, not that it held a value.
                    status = (SubscriptionState) compositeDecoder.decodeNullableSerializableElement(desc, 6, SubscriptionStatusSerializer.INSTANCE, status);
                    seenFields |= 64;
                    break;
                case 7:
                    // The list serializer is read from the same Subscription.childSerializers slot
                    // that childSerializers reports for index 7.
                    tickets = (List) compositeDecoder.decodeSerializableElement(desc, 7, childSerializers[7], tickets);
                    seenFields |= 128;
                    break;
                case 8:
                    type = (SubscriptionType) compositeDecoder.decodeNullableSerializableElement(desc, 8, SubscriptionTypeSerializer.INSTANCE, type);
                    seenFields |= 256;
                    break;
                case 9:
                    validFrom = (kotlinx.datetime.Instant) compositeDecoder.decodeSerializableElement(desc, 9, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, validFrom);
                    seenFields |= 512;
                    break;
                case 10:
                    validTo = (kotlinx.datetime.Instant) compositeDecoder.decodeSerializableElement(desc, 10, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, validTo);
                    seenFields |= 1024;
                    break;
                default:
                    // Indices outside 0..10 mean the format reported an element that this
                    // descriptor does not list.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(desc);
        // The constructor receives the bitmask together with every local, including nulls for
        // elements that were never read.
        return new Subscription(seenFields, deliveryUntil, firstName, lastName, organization, productAreaName, productName, status, tickets, type, validFrom, validTo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Subscription subscription = (Subscription) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(subscription, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        SubscriptionCompanion companion = Subscription.Companion;
        kotlinx.datetime.serializers.InstantIso8601Serializer timestampSerializer = kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE;
        CompositeEncoder elementEncoder = (CompositeEncoder) compositeEncoder;
        // Required elements are written unconditionally in index order, 0 through 10, with the two
        // optional elements interleaved at their own positions.
        elementEncoder.encodeSerializableElement(desc, 0, timestampSerializer, subscription.deliveryUntil);
        elementEncoder.encodeStringElement(desc, 1, subscription.firstName);
        elementEncoder.encodeStringElement(desc, 2, subscription.lastName);
        elementEncoder.encodeStringElement(desc, 3, subscription.organization);
        elementEncoder.encodeStringElement(desc, 4, subscription.productAreaName);
        elementEncoder.encodeStringElement(desc, 5, subscription.productName);
        // optional elements are written when forced or not null
        boolean encodeStatus = elementEncoder.shouldEncodeElementDefault(desc, 6);
        SubscriptionState status = subscription.status;
        // When shouldEncodeElementDefault returns false and status is null, index 6 is left out
        // entirely. A later decode of that output then never sees index 6 and leaves bit 64 clear.
        if (encodeStatus || status != null) {
            elementEncoder.encodeNullableSerializableElement(desc, 6, SubscriptionStatusSerializer.INSTANCE, status);
        }
        // tickets is written with the same list serializer that deserialize uses, so both
        // directions agree on its shape.
        elementEncoder.encodeSerializableElement(desc, 7, Subscription.childSerializers[7], subscription.tickets);
        boolean encodeType = elementEncoder.shouldEncodeElementDefault(desc, 8);
        SubscriptionType type = subscription.type;
        // type follows the same rule as status. A null type is dropped unless the format asks for
        // defaults, and bit 256 then stays clear on decode.
        if (encodeType || type != null) {
            elementEncoder.encodeNullableSerializableElement(desc, 8, SubscriptionTypeSerializer.INSTANCE, type);
        }
        elementEncoder.encodeSerializableElement(desc, 9, timestampSerializer, subscription.validFrom);
        elementEncoder.encodeSerializableElement(desc, 10, timestampSerializer, subscription.validTo);
        compositeEncoder.endStructure(desc);
    }


    public final void b() {
    }
}
