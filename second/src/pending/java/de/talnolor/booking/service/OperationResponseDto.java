/*
 * Holds an optional operation name and an optional list of ParameterDto values, with a
 * kotlinx.serialization serializer for both directions. Decoding tracks the elements present in a
 * two-bit mask and hands it to the mask constructor, so absent elements come out null instead of
 * failing. Encoding skips null elements unless the encoder asks for defaults. OperationsDto uses
 * this class as the element type of its operations list and decodes and encodes each entry through
 * this class's $serializer. Companion.serializer returns that single instance.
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
public final class OperationResponseDto {
    public final String operation;
    public final List<ParameterDto> parameters;
    public static final Companion Companion = new Companion(null);

    /**
     * Gives an instance with both fields null, the same result the mask constructor gives for a
     * mask of 0.
     */
    public OperationResponseDto() {
        this.operation = null;
        this.parameters = null;
    }

    // seen: bit mask of the fields that were present in the input
    public OperationResponseDto(int seen, String operation, List parameters) {
        // Bit 1 keeps operation and bit 2 keeps parameters. For example, a mask of 2 yields a null
        // operation together with the passed list.
        if ((seen & 1) != 0) {
            this.operation = operation;
        } else {
            this.operation = null;
        }
        if ((seen & 2) != 0) {
            this.parameters = parameters;
        } else {
            this.parameters = null;
        }
    }

    /**
     * Equal when the other object is the same reference, or an OperationResponseDto whose
     * operation and parameters both match under Intrinsics.areEqual. For the lists, this compares
     * entries in order using ParameterDto equality.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OperationResponseDto) {
                OperationResponseDto operationResponseDto = (OperationResponseDto) obj;
                if (Intrinsics.areEqual(this.operation, operationResponseDto.operation) && Intrinsics.areEqual(this.parameters, operationResponseDto.parameters)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes h(operation) * 31 + h(parameters), using 0 for null. With operation null and
     * parameters an empty list, which hashes to 1 under the List contract, the result is 1. For a
     * non-empty list the hash depends on ParameterDto.hashCode of each entry.
     */
    public int hashCode() {
        String operationValue = this.operation;
        int parametersHash = 0;
        int operationHash = (operationValue != null ? operationValue.hashCode() : 0) * 31;
        List<ParameterDto> parameterList = this.parameters;
        if (parameterList != null) {
            parametersHash = parameterList.hashCode();
        }
        return operationHash + parametersHash;
    }

    public String toString() {
        StringBuilder builder = a.j("OperationResponseDto(operation=");
        builder.append(this.operation);
        builder.append(", parameters=");
        builder.append(this.parameters);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<OperationResponseDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer shared through INSTANCE. OperationsDto reuses it for every entry of its
     * list.
     */
    public static final class $serializer implements GeneratedSerializer<OperationResponseDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        public KSerializer<?>[] childSerializers() {
            // Returns one serializer per element in index order: a string serializer for operation
            // and an ArrayListSerializer over ParameterDto for parameters, each passed through
            // t_2.J0.
            return new KSerializer[]{t_2.J0(StringSerializer.INSTANCE), t_2.J0(new ArrayListSerializer<>(ParameterDto.$serializer.INSTANCE))};
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return y0.a;
        }

        static {
            // Both elements are optional, so the input may omit either one. The order of the
            // addElement calls gives operation index 0 and parameters index 1.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("de.talnolor.booking.service.OperationResponseDto", INSTANCE, 2);
            descriptor.addElement("operation", true);
            descriptor.addElement("parameters", true);
            $$serialDesc = descriptor;
        }

        public OperationResponseDto deserialize(Decoder decoder) {
            String operation;
            List parameters;
            int seen;
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Sequential decoding reads both elements in index order and sets every mask bit, so
            // both values are kept.
            if (input.decodeSequentially()) {
                operation = input.x(serialDescriptor, 0, StringSerializer.INSTANCE);
                parameters = input.x(serialDescriptor, 1, new ArrayListSerializer<>(ParameterDto.$serializer.INSTANCE));
                seen = Integer.MAX_VALUE;
            } else {
                String operationValue = null;
                List parameterList = null;
                int seenSoFar = 0;
                while (true) {
                    // Each element present ORs its bit into the mask until -1 ends the loop. Input
                    // holding only operation ends with a mask of 1 and a null parameters list.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        operation = operationValue;
                        parameters = parameterList;
                        seen = seenSoFar;
                        break;
                    } else if (index == 0) {
                        operationValue = input.l(serialDescriptor, 0, StringSerializer.INSTANCE, operationValue);
                        seenSoFar |= 1;
                    } else if (index == 1) {
                        parameterList = input.l(serialDescriptor, 1, new ArrayListSerializer<>(ParameterDto.$serializer.INSTANCE), parameterList);
                        seenSoFar |= 2;
                    } else {
                        // An index other than 0 or 1 has no matching field and raises
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            return new OperationResponseDto(seen, operation, parameters);
        }

        public void serialize(Encoder encoder, OperationResponseDto operationResponseDto) {
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // A null field is left out unless shouldEncodeElementDefault returns true for its
            // index. Decoding an omitted element yields null again, so a round trip keeps the
            // value.
            if ((!Intrinsics.areEqual(operationResponseDto.operation, null)) || output.shouldEncodeElementDefault(serialDescriptor, 0)) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, operationResponseDto.operation);
            }
            if ((!Intrinsics.areEqual(operationResponseDto.parameters, null)) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(ParameterDto.$serializer.INSTANCE), operationResponseDto.parameters);
            }
            output.endStructure(serialDescriptor);
        }

        private $serializer() {
        }

        public OperationResponseDto patch(Decoder decoder, OperationResponseDto operationResponseDto) {
            t_2.d1(this, decoder, operationResponseDto);
            throw null;
        }
    }
}
