/*
 * Wraps a single required operationId string and supplies its kotlinx.serialization serializer.
 * Decoding reads the one element, records its presence in a mask and passes the mask to the
 * constructor, which throws MissingFieldException if the element never appeared. Encoding always
 * writes the string. Companion.serializer returns the shared $serializer instance.
 */
package de.talnolor.booking.service;

import h.a.e.t_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import s.b.l.y0;

import v.b.a.a.a;

@Serializable
public final class OperationIdResponseDto {
    public final String operationId;
    public static final Companion Companion = new Companion(null);

    // seen: bit mask of the fields that were present in the input
    public OperationIdResponseDto(int seen, String operationId) {
        // Only bit 1 is checked. Input with no operationId key leaves the mask at 0 and raises
        // MissingFieldException, while the Integer.MAX_VALUE mask from sequential decoding always
        // passes.
        if ((seen & 1) != 0) {
            this.operationId = operationId;
        } else {
            throw new MissingFieldException("operationId");
        }
    }

    /**
     * Equal when the other object is the same reference, or another OperationIdResponseDto whose
     * operationId matches under Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof OperationIdResponseDto) && Intrinsics.areEqual(this.operationId, ((OperationIdResponseDto) obj).operationId)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the string's own hash, or 0 when operationId is null, so for any non-null id this
     * matches String.hashCode.
     */
    public int hashCode() {
        String operationIdValue = this.operationId;
        if (operationIdValue != null) {
            return operationIdValue.hashCode();
        }
        return 0;
    }

    public String toString() {
        return a.i(a.j("OperationIdResponseDto(operationId="), this.operationId, ")");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<OperationIdResponseDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer shared through INSTANCE, which is set before the static block passes it
     * into the descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<OperationIdResponseDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return y0.a;
        }

        static {
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("de.talnolor.booking.service.OperationIdResponseDto", INSTANCE, 1);
            // false makes operationId a required element at index 0. With no optional elements,
            // serialize has no reason to consult shouldEncodeElementDefault.
            descriptor.addElement("operationId", false);
            $$serialDesc = descriptor;
        }

        public OperationIdResponseDto deserialize(Decoder decoder) {
            String operationId;
            int seen;
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            if (input.decodeSequentially()) {
                operationId = input.decodeStringElement(serialDescriptor, 0);
                seen = Integer.MAX_VALUE;
            } else {
                int seenSoFar = 0;
                operationId = null;
                while (true) {
                    // Loops until decodeElementIndex returns -1. A repeated operationId key
                    // replaces the earlier value with the later one, and the mask stays at 1.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        seen = seenSoFar;
                        break;
                    } else if (index == 0) {
                        operationId = input.decodeStringElement(serialDescriptor, 0);
                        seenSoFar |= 1;
                    } else {
                        // Any index except 0 is an element this type does not know and raises
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            return new OperationIdResponseDto(seen, operationId);
        }

        public void serialize(Encoder encoder, OperationIdResponseDto operationIdResponseDto) {
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // The id is written without a null or default check because the element is required.
            output.encodeStringElement(serialDescriptor, 0, operationIdResponseDto.operationId);
            output.endStructure(serialDescriptor);
        }

        private $serializer() {
        }

        public OperationIdResponseDto patch(Decoder decoder, OperationIdResponseDto operationIdResponseDto) {
            t_2.d1(this, decoder, operationIdResponseDto);
            throw null;
        }
    }
}
