/*
 * Holds an id string, an expires string and a list of OfferDto values, all of them optional, and
 * pairs the class with its own kotlinx.serialization serializer. Decoding goes through
 * $serializer.deserialize, which records in a bit mask which of the three elements the input held
 * and hands that mask to the four-argument constructor. Encoding goes through serialize, which
 * leaves out null elements unless the encoder asks for defaults. The descriptor is built once in
 * the static block and fixes the element names and the indices 0 to 2 that both directions rely
 * on. Companion.serializer returns the one shared $serializer instance.
 */
package de.talnolor.booking.service;

import h.a.e.t_2;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import s.b.l.y0;

import v.b.a.a.a;

@Serializable
public final class OfferResponseDto {
    /**
     * The fields are declared in a different order from the serial order. The descriptor puts id
     * at index 0, expires at 1 and offers at 2, and only that order matters to deserialize,
     * serialize and the mask bits.
     */
    public final String expires;
    public final List<OfferDto> offers;
    public final String id;
    public static final Companion Companion = new Companion(null);

    /**
     * Gives an instance with every field null, the same result the mask constructor gives for a
     * mask of 0.
     */
    public OfferResponseDto() {
        this.id = null;
        this.expires = null;
        this.offers = null;
    }

    // seen: bit mask of the fields that were present in the input
    public OfferResponseDto(int seen, String id, String expires, List offers) {
        // Bit 1 stands for element 0 (id), bit 2 for element 1 (expires) and bit 4 for element 2
        // (offers). An unset bit leaves the field null and ignores the argument, so a mask of 6
        // keeps expires and offers and drops whatever was passed as id.
        if ((seen & 1) != 0) {
            this.id = id;
        } else {
            this.id = null;
        }
        if ((seen & 2) != 0) {
            this.expires = expires;
        } else {
            this.expires = null;
        }
        if ((seen & 4) != 0) {
            this.offers = offers;
        } else {
            this.offers = null;
        }
    }

    /**
     * Compares by value. The same reference is equal at once; otherwise the other object must be
     * an OfferResponseDto whose three fields all match under Intrinsics.areEqual, which counts two
     * nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OfferResponseDto) {
                OfferResponseDto offerResponseDto = (OfferResponseDto) obj;
                if (Intrinsics.areEqual(this.id, offerResponseDto.id) && Intrinsics.areEqual(this.expires, offerResponseDto.expires) && Intrinsics.areEqual(this.offers, offerResponseDto.offers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the field hashes as (h(id) * 31 + h(expires)) * 31 + h(offers), using 0 for a null
     * field, so objects that are equal under equals get equal hashes. With id and expires null and
     * offers an empty list the result is 1, because an empty List hashes to 1.
     */
    public int hashCode() {
        String idValue = this.id;
        int offersHash = 0;
        int idHash = (idValue != null ? idValue.hashCode() : 0) * 31;
        String expiresValue = this.expires;
        int expiresHash = (idHash + (expiresValue != null ? expiresValue.hashCode() : 0)) * 31;
        List<OfferDto> offerList = this.offers;
        if (offerList != null) {
            offersHash = offerList.hashCode();
        }
        return expiresHash + offersHash;
    }

    public String toString() {
        StringBuilder builder = a.j("OfferResponseDto(id=");
        builder.append(this.id);
        builder.append(", expires=");
        builder.append(this.expires);
        builder.append(", offers=");
        builder.append(this.offers);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<OfferResponseDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer shared through INSTANCE. deserialize and serialize both address
     * elements by the index the descriptor gives them.
     */
    public static final class $serializer implements GeneratedSerializer<OfferResponseDto> {
        /**
         * INSTANCE is declared ahead of the static block, so it is already assigned when the block
         * passes it into the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        /**
         * Returns one serializer per element in index order: a string serializer for id, one for
         * expires, and an ArrayListSerializer over OfferDto for offers, each passed through
         * t_2.J0.
         */
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{t_2.J0(StringSerializer.INSTANCE), t_2.J0(StringSerializer.INSTANCE), t_2.J0(new ArrayListSerializer<>(OfferDto.$serializer.INSTANCE))};
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return y0.a;
        }

        static {
            // Each element is added with true as its optional flag, so the input may omit any of
            // them. The order of the addElement calls defines the indices 0, 1 and 2 used
            // throughout deserialize and serialize.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("de.talnolor.booking.service.OfferResponseDto", INSTANCE, 3);
            descriptor.addElement("id", true);
            descriptor.addElement("expires", true);
            descriptor.addElement("offers", true);
            $$serialDesc = descriptor;
        }

        public OfferResponseDto deserialize(Decoder decoder) {
            List offers;
            String id;
            String expires;
            int seen;
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // In sequential mode every element is read once in index order, and the mask is set to
            // Integer.MAX_VALUE. That sets all three low bits, so the constructor keeps every
            // decoded value.
            if (input.decodeSequentially()) {
                id = input.x(serialDescriptor, 0, StringSerializer.INSTANCE);
                expires = input.x(serialDescriptor, 1, StringSerializer.INSTANCE);
                offers = input.x(serialDescriptor, 2, new ArrayListSerializer<>(OfferDto.$serializer.INSTANCE));
                seen = Integer.MAX_VALUE;
            } else {
                String idValue = null;
                List offerList = null;
                int seenSoFar = 0;
                String expiresValue = null;
                while (true) {
                    // decodeElementIndex gives the index of the next element present in the input,
                    // or -1 once there are none left. Elements may arrive in any order, and each
                    // one ORs its bit into the mask; input holding only offers ends the loop with
                    // a mask of 4, leaving id and expires null.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        id = idValue;
                        expires = expiresValue;
                        offers = offerList;
                        seen = seenSoFar;
                        break;
                    } else if (index == 0) {
                        // The value read so far is passed along with the new read. Because OR-ing
                        // the same bit again changes nothing, a repeated key leaves the mask
                        // unchanged.
                        idValue = input.l(serialDescriptor, 0, StringSerializer.INSTANCE, idValue);
                        seenSoFar |= 1;
                    } else if (index == 1) {
                        expiresValue = input.l(serialDescriptor, 1, StringSerializer.INSTANCE, expiresValue);
                        seenSoFar |= 2;
                    } else if (index == 2) {
                        offerList = input.l(serialDescriptor, 2, new ArrayListSerializer<>(OfferDto.$serializer.INSTANCE), offerList);
                        seenSoFar |= 4;
                    } else {
                        // An index outside 0 to 2 has no field to go to, so decoding ends with an
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure. It runs only after the sequential
            // reads are done or the loop has seen -1.
            input.endStructure(serialDescriptor);
            return new OfferResponseDto(seen, id, expires, offers);
        }

        public void serialize(Encoder encoder, OfferResponseDto offerResponseDto) {
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // A non-null field is always written. A null one is written only when
            // shouldEncodeElementDefault asks for defaults at that index; otherwise the key is
            // left out, and decoding the missing key yields the same null again.
            if ((!Intrinsics.areEqual(offerResponseDto.id, null)) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, offerResponseDto.id);
            }
            if ((!Intrinsics.areEqual(offerResponseDto.expires, null)) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, offerResponseDto.expires);
            }
            if ((!Intrinsics.areEqual(offerResponseDto.offers, null)) || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(OfferDto.$serializer.INSTANCE), offerResponseDto.offers);
            }
            output.endStructure(serialDescriptor);
        }

        private $serializer() {
        }

        public OfferResponseDto patch(Decoder decoder, OfferResponseDto offerResponseDto) {
            t_2.d1(this, decoder, offerResponseDto);
            throw null;
        }
    }
}
