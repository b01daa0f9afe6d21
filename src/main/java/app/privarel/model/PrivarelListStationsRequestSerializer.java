/*
 * Converts PrivarelListStationsRequest to and from a three-element structure: a required
 * dataReleaseID string, an optional coordinateType string and an optional modificationTypes list.
 * The list's serializer comes from the request class's own childSerializers array, and both
 * directions use entry 2 of that array. deserialize records which elements appeared as bits and
 * passes them to the request constructor. serialize drops an optional element that holds its
 * default value, unless the encoder asks for defaults.
 */
package app.privarel.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

public final class PrivarelListStationsRequestSerializer implements GeneratedSerializer {
   public static final PrivarelListStationsRequestSerializer INSTANCE = new PrivarelListStationsRequestSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Element 0 is required. Elements 1 and 2 are flagged optional, which lets an input leave
      // them out.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.gti.model.PrivarelListStationsRequest", INSTANCE, 3);
      desc.addElement("dataReleaseID", false);
      desc.addElement("coordinateType", true);
      desc.addElement("modificationTypes", true);
      descriptor = desc;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Entries 0 and 1 are both StringSerializer. Entry 2 is taken from the request class, so the
      // list serializer reported here is the same one deserialize and serialize use.
      KSerializer[] childSerializers = PrivarelListStationsRequest.childSerializers;
      KSerializer[] result = new KSerializer[3];
      result[1] = result[0] = StringSerializer.INSTANCE;
      result[2] = childSerializers[2];
      return result;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = PrivarelListStationsRequestSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      KSerializer[] childSerializers = PrivarelListStationsRequest.childSerializers;
      // the result is not used; elements are always read by index
      input.decodeSequentially();
      // An optional element that never appears reaches the constructor as null, with its bit clear
      // in seen.
      String dataReleaseId = null;
      boolean reading = true;
      String coordinateType = null;
      List modificationTypes = null;
      int seen = 0;
      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               continue;
            case 0:
               dataReleaseId = input.decodeStringElement(descriptor, 0);
               // The bits follow the index: dataReleaseID sets 1, coordinateType sets 2 and
               // modificationTypes sets 4. An input holding only dataReleaseID yields seen 1.
               seen |= 1;
               continue;
            case 1:
               coordinateType = input.decodeStringElement(descriptor, 1);
               seen |= 2;
               continue;
            case 2:
               // The previous list is passed in, so if the element repeats, the decoder receives
               // the earlier value as the old one.
               modificationTypes = (List) input.decodeSerializableElement(descriptor, 2, childSerializers[2], modificationTypes);
               seen |= 4;
               continue;
            default:
               // Indices above 2 are not declared by this descriptor, and they end decoding.
               throw new UnknownFieldException(index);
         }
      }
      input.endStructure(descriptor);
      return new PrivarelListStationsRequest(seen, dataReleaseId, coordinateType, modificationTypes);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PrivarelListStationsRequest obj = (PrivarelListStationsRequest) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(obj, "value");
      PluginGeneratedSerialDescriptor descriptor = PrivarelListStationsRequestSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ((CompositeEncoder) output).encodeStringElement(descriptor, 0, obj.dataReleaseId);
      // optional elements are skipped while they hold their default value
      if (((CompositeEncoder) output).shouldEncodeElementDefault(descriptor, 1) ? true : !Intrinsics.areEqual(obj.coordinateType, "EPSG_4326")) {
         ((CompositeEncoder) output).encodeStringElement(descriptor, 1, obj.coordinateType);
      }

      // coordinateType is left out when it equals EPSG_4326, and the list follows the same rule.
      // It is compared element by element with a new list of MAIN then POSITION, so exactly that
      // list in that order is omitted, while POSITION then MAIN is written.
      if (((CompositeEncoder) output).shouldEncodeElementDefault(descriptor, 2) ? true : !Intrinsics.areEqual(obj.modificationTypes, CollectionsKt.listOf(new String[]{"MAIN", "POSITION"}))) {
         ((CompositeEncoder) output).encodeSerializableElement(descriptor, 2, PrivarelListStationsRequest.childSerializers[2], obj.modificationTypes);
      }

      // The structure is closed whether or not the optional elements were written.
      output.endStructure(descriptor);
   }

   public final void ensureInitialized() {
   }
}
