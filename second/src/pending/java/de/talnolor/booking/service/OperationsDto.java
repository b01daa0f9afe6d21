/*
 * Wraps an optional list of OperationResponseDto values and provides a kotlinx.serialization
 * serializer for it. Decoding reads the one element, if present, through an ArrayListSerializer
 * built over OperationResponseDto.$serializer, so each entry is decoded by that class. A one-bit
 * mask tells the constructor whether the list was present. Encoding leaves out a null list unless
 * the encoder asks for defaults. Companion.serializer returns the shared $serializer instance.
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

import s.b.l.y0;

import v.b.a.a.a;

@Serializable
public final class OperationsDto {
    public final List<OperationResponseDto> operations;
    public static final Companion Companion = new Companion(null);

    /**
     * Sets the list to null, the same result as decoding input that has no operations key.
     */
    public OperationsDto() {
        this.operations = null;
    }

    // seen: bit mask of the fields that were present in the input
    public OperationsDto(int seen, List operations) {
        // Bit 1 marks the operations list as present. Without it the argument is ignored and the
        // field stays null.
        if ((seen & 1) != 0) {
            this.operations = operations;
        } else {
            this.operations = null;
        }
    }

    /**
     * Equal when the other object is the same reference, or when both lists match under
     * Intrinsics.areEqual. For lists, that compares entries in order using
     * OperationResponseDto.equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof OperationsDto) && Intrinsics.areEqual(this.operations, ((OperationsDto) obj).operations)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the list's hash, or 0 when the list is null. An empty list hashes to 1, so an empty
     * list and a null list give different hashes.
     */
    public int hashCode() {
        List<OperationResponseDto> operationList = this.operations;
        if (operationList != null) {
            return operationList.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder builder = a.j("OperationsDto(operations=");
        builder.append(this.operations);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<OperationsDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer shared through INSTANCE, which is assigned before the static block uses
     * it to build the descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<OperationsDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        public KSerializer<?>[] childSerializers() {
            // The single child serializer is a list serializer over
            // OperationResponseDto.$serializer, passed through t_2.J0. Changing the element
            // serializer here changes how every entry is read and written.
            return new KSerializer[]{t_2.J0(new ArrayListSerializer<>(OperationResponseDto.$serializer.INSTANCE))};
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return y0.a;
        }

        static {
            // Declares one optional element at index 0, so input without an operations key decodes
            // to a null list instead of failing.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("de.talnolor.booking.service.OperationsDto", INSTANCE, 1);
            descriptor.addElement("operations", true);
            $$serialDesc = descriptor;
        }

        public OperationsDto deserialize(Decoder decoder) {
            List operations;
            int seen;
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            if (input.decodeSequentially()) {
                // Sequential mode reads the list directly and sets every mask bit, so the
                // constructor keeps it.
                operations = input.x(serialDescriptor, 0, new ArrayListSerializer<>(OperationResponseDto.$serializer.INSTANCE));
                seen = Integer.MAX_VALUE;
            } else {
                List operationList = null;
                int seenSoFar = 0;
                while (true) {
                    // -1 ends the loop. Index 0 decodes the list and sets bit 1, and any other
                    // index raises UnknownFieldException.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        operations = operationList;
                        seen = seenSoFar;
                        break;
                    } else if (index == 0) {
                        operationList = input.l(serialDescriptor, 0, new ArrayListSerializer<>(OperationResponseDto.$serializer.INSTANCE), operationList);
                        seenSoFar |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            return new OperationsDto(seen, operations);
        }

        public void serialize(Encoder encoder, OperationsDto operationsDto) {
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // A null list is written only when shouldEncodeElementDefault asks for defaults at
            // index 0; otherwise the key is left out. A non-null list is always written, entry by
            // entry, through OperationResponseDto.$serializer.
            if ((!Intrinsics.areEqual(operationsDto.operations, null)) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(OperationResponseDto.$serializer.INSTANCE), operationsDto.operations);
            }
            output.endStructure(serialDescriptor);
        }

        private $serializer() {
        }

        public OperationsDto patch(Decoder decoder, OperationsDto operationsDto) {
            t_2.d1(this, decoder, operationsDto);
            throw null;
        }
    }
}
