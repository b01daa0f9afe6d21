/*
 * Holds a required operation name and an optional map of string parameters, and pairs the class
 * with a kotlinx.serialization serializer. The $serializer decodes either sequentially or element
 * by element and builds a mask of the elements it saw. It passes that mask to the mask constructor
 * at the end of the class, which throws MissingFieldException when operation is absent. Encoding
 * always writes operation, and writes parameters only when it is non-null or the encoder asks for
 * defaults. Companion.serializer hands out the single $serializer instance.
 */
package de.talnolor.booking.service;

import h.a.e.t_2;

import java.util.Map;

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
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import s.b.l.y0;

import v.b.a.a.a;

@Serializable
public final class OperationDto {
    public final String operation;
    public final Map<String, String> parameters;
    public static final Companion Companion = new Companion(null);

    // the given map is taken over as parameters
    public OperationDto(String operation, Map parameters, int mask) {
        this.operation = operation;
        this.parameters = parameters;
    }

    /**
     * Two instances are equal when both the operation strings and the parameter maps match under
     * Intrinsics.areEqual. Map equality follows the Map contract, so the order of entries plays no
     * part.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OperationDto) {
                OperationDto operationDto = (OperationDto) obj;
                if (Intrinsics.areEqual(this.operation, operationDto.operation) && Intrinsics.areEqual(this.parameters, operationDto.parameters)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes h(operation) * 31 + h(parameters), using 0 for a null field. An empty map hashes to
     * 0 under the Map contract, so an empty map and a null map give the same hash here.
     */
    public int hashCode() {
        String operationValue = this.operation;
        int parametersHash = 0;
        int operationHash = (operationValue != null ? operationValue.hashCode() : 0) * 31;
        Map<String, String> parameterMap = this.parameters;
        if (parameterMap != null) {
            parametersHash = parameterMap.hashCode();
        }
        return operationHash + parametersHash;
    }

    public String toString() {
        StringBuilder builder = a.j("OperationDto(operation=");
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

        public final KSerializer<OperationDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer reached through INSTANCE. INSTANCE is assigned before the static block
     * below uses it to build the descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<OperationDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;

        public KSerializer<?>[] childSerializers() {
            // operation is listed with the bare StringSerializer, while the parameters map
            // serializer is passed through t_2.J0. This matches the descriptor, which marks only
            // parameters as optional.
            return new KSerializer[]{StringSerializer.INSTANCE, t_2.J0(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE))};
        }

        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return y0.a;
        }

        static {
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("de.talnolor.booking.service.OperationDto", INSTANCE, 2);
            // false marks operation as required and true marks parameters as optional. The order
            // of the calls gives operation index 0 and parameters index 1, which deserialize,
            // serialize and the mask bits all assume.
            descriptor.addElement("operation", false);
            descriptor.addElement("parameters", true);
            $$serialDesc = descriptor;
        }

        public OperationDto deserialize(Decoder decoder) {
            Map parameters;
            int seen;
            String operation;
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Sequential mode reads operation with decodeStringElement and sets every mask bit, so
            // the required check in the mask constructor always passes on this path.
            if (input.decodeSequentially()) {
                operation = input.decodeStringElement(serialDescriptor, 0);
                parameters = input.x(serialDescriptor, 1, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                seen = Integer.MAX_VALUE;
            } else {
                String operationValue = null;
                Map parameterMap = null;
                int seenSoFar = 0;
                while (true) {
                    // Elements may come in any order, and -1 ends the loop. If operation never
                    // appears, bit 1 stays clear, and the mask constructor turns that into a
                    // MissingFieldException after endStructure has already run.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        parameters = parameterMap;
                        seen = seenSoFar;
                        operation = operationValue;
                        break;
                    } else if (index == 0) {
                        operationValue = input.decodeStringElement(serialDescriptor, 0);
                        seenSoFar |= 1;
                    } else if (index == 1) {
                        parameterMap = input.l(serialDescriptor, 1, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE), parameterMap);
                        seenSoFar |= 2;
                    } else {
                        // Any index other than 0 or 1 is rejected with an UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            return new OperationDto(seen, operation, parameters);
        }

        public void serialize(Encoder encoder, OperationDto operationDto) {
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // operation is written without any null or default check because the descriptor makes
            // it required, so a decoder reading this output always finds element 0.
            output.encodeStringElement(serialDescriptor, 0, operationDto.operation);
            // parameters is left out when it is null, unless shouldEncodeElementDefault asks for
            // defaults at index 1. Decoding the omitted key yields null again.
            if ((!Intrinsics.areEqual(operationDto.parameters, null)) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE), operationDto.parameters);
            }
            output.endStructure(serialDescriptor);
        }

        private $serializer() {
        }

        public OperationDto patch(Decoder decoder, OperationDto operationDto) {
            t_2.d1(this, decoder, operationDto);
            throw null;
        }
    }

    // seen: bit mask of the fields that were present in the input
    public OperationDto(int seen, String operation, Map parameters) {
        // Bit 1 marks operation and bit 2 marks parameters. A mask of 2 (only parameters present)
        // throws MissingFieldException naming operation, while a mask of 1 yields a null
        // parameters map.
        if ((seen & 1) != 0) {
            this.operation = operation;
            if ((seen & 2) != 0) {
                this.parameters = parameters;
            } else {
                this.parameters = null;
            }
        } else {
            throw new MissingFieldException("operation");
        }
    }
}
