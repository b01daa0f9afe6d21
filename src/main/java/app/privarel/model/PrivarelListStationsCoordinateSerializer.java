/*
 * Converts PrivarelListStationsCoordinate to and from a two-element structure whose elements are
 * serialized under the names x and y. Element 0 carries longitude and element 1 carries latitude.
 * deserialize reads them by index into a bitmask that the coordinate constructor checks, and
 * serialize writes both in index order. The coordinate's companion returns INSTANCE.
 */
package app.privarel.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

public final class PrivarelListStationsCoordinateSerializer implements GeneratedSerializer {
   public static final PrivarelListStationsCoordinateSerializer INSTANCE = new PrivarelListStationsCoordinateSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // There are two elements, both marked not optional, so a missing x or y is rejected rather
      // than given a default.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.gti.model.PrivarelListStationsCoordinate", INSTANCE, 2);
      desc.addElement("x", false);
      desc.addElement("y", false);
      descriptor = desc;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[2];
      // Both elements share the same DoubleSerializer instance.
      serializers[1] = serializers[0] = DoubleSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = PrivarelListStationsCoordinateSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // the result is not used; elements are always read by index
      input.decodeSequentially();
      int seen = 0;
      // Zero is only a starting value. A coordinate whose element was not read is never built,
      // because the constructor checks seen.
      double longitude = 0.0;
      double latitude = 0.0;
      boolean reading = true;
      // Reading stops at -1, the end-of-structure index. Elements may arrive in any order, and a
      // repeated element keeps its last value.
      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               continue;
            case 0:
               longitude = input.decodeDoubleElement(descriptor, 0);
               // x sets bit 1 and y sets bit 2, so a complete input leaves seen at 3.
               seen |= 1;
               continue;
            case 1:
               latitude = input.decodeDoubleElement(descriptor, 1);
               seen |= 2;
               continue;
            default:
               // Any index other than 0 or 1 is an element this descriptor does not declare.
               throw new UnknownFieldException(index);
         }
      }
      input.endStructure(descriptor);
      return new PrivarelListStationsCoordinate(seen, longitude, latitude);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PrivarelListStationsCoordinate obj = (PrivarelListStationsCoordinate) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(obj, "value");
      PluginGeneratedSerialDescriptor descriptor = PrivarelListStationsCoordinateSerializer.descriptor;
      // Both values are written every time because neither element is optional.
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ((CompositeEncoder) output).encodeDoubleElement(descriptor, 0, obj.longitude);
      ((CompositeEncoder) output).encodeDoubleElement(descriptor, 1, obj.latitude);
      output.endStructure(descriptor);
   }

   public final void ensureInitialized() {
   }
}
