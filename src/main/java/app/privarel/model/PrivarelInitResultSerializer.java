/*
 * Converts PrivarelInitResult to and from any kotlinx.serialization format. The static descriptor
 * fixes the element names and their indices 0 to 7, and both directions rely on it. serialize
 * writes the fields at those indices in order. deserialize accepts elements in whatever order the
 * decoder reports them, records each index as a bit, and leaves the check that all eight arrived
 * to the PrivarelInitResult constructor. The companion hands out INSTANCE.
 */
package app.privarel.model;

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

/**
 * Reads and writes PrivarelInitResult as a structure of eight required string elements in a fixed
 * index order.
 */
public final class PrivarelInitResultSerializer implements GeneratedSerializer {
   public static final PrivarelInitResultSerializer INSTANCE = new PrivarelInitResultSerializer();
   /**
    * Built once in the static block and shared by every call. The index used in serialize and
    * deserialize is the element's position in this list.
    */
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Formats that record names identify the type by this serial name, not by the Java class
      // name. The 8 is the element count and must match the addElement calls below.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.privarel.api.gti.model.PrivarelInitResult", INSTANCE, 8);
      // The false flag marks each element as not optional, so no element has a default and all
      // eight must be present.
      desc.addElement("returnCode", false);
      desc.addElement("beginOfService", false);
      desc.addElement("endOfService", false);
      desc.addElement("id", false);
      desc.addElement("dataId", false);
      desc.addElement("buildDate", false);
      desc.addElement("buildTime", false);
      desc.addElement("buildText", false);
      descriptor = desc;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Entry n is the serializer for element n, which is a String in every slot.
      KSerializer[] serializers = new KSerializer[8];
      StringSerializer string = StringSerializer.INSTANCE;
      serializers[0] = string;
      serializers[1] = string;
      serializers[2] = string;
      serializers[3] = string;
      serializers[4] = string;
      serializers[5] = string;
      serializers[6] = string;
      serializers[7] = string;
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = PrivarelInitResultSerializer.descriptor;
      // beginStructure and endStructure bracket the reads. endStructure is called only after the
      // loop finishes and before the object is built.
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // the result is not used; elements are always read by index
      input.decodeSequentially();
      int seen = 0;
      String returnCode = null;
      String beginOfService = null;
      String endOfService = null;
      String id = null;
      String dataId = null;
      String buildDate = null;
      String buildTime = null;
      String buildText = null;
      boolean reading = true;
      // Loops until the decoder reports -1, the library's end-of-structure index. A duplicate
      // element overwrites the earlier value and sets the same bit again.
      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               continue;
            case 0:
               returnCode = input.decodeStringElement(descriptor, 0);
               // Element n sets bit 1 << n. So index 0 sets 1, index 5 sets 32 and index 7 sets
               // 128, and all eight together give 255.
               seen |= 1;
               continue;
            case 1:
               beginOfService = input.decodeStringElement(descriptor, 1);
               seen |= 2;
               continue;
            case 2:
               endOfService = input.decodeStringElement(descriptor, 2);
               seen |= 4;
               continue;
            case 3:
               id = input.decodeStringElement(descriptor, 3);
               seen |= 8;
               continue;
            case 4:
               dataId = input.decodeStringElement(descriptor, 4);
               seen |= 16;
               continue;
            case 5:
               buildDate = input.decodeStringElement(descriptor, 5);
               seen |= 32;
               continue;
            case 6:
               buildTime = input.decodeStringElement(descriptor, 6);
               seen |= 64;
               continue;
            case 7:
               buildText = input.decodeStringElement(descriptor, 7);
               seen |= 128;
               continue;
            default:
               // An index outside 0 to 7 is an element this descriptor does not declare, and
               // decoding stops with this exception.
               throw new UnknownFieldException(index);
         }
      }
      input.endStructure(descriptor);
      // Strings for elements that never appeared are still null here. The constructor rejects them
      // through seen before storing anything.
      return new PrivarelInitResult(seen, returnCode, beginOfService, endOfService, id, dataId, buildDate, buildTime, buildText);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PrivarelInitResult obj = (PrivarelInitResult) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(obj, "value");
      PluginGeneratedSerialDescriptor descriptor = PrivarelInitResultSerializer.descriptor;
      // Every element is written unconditionally, in index order, because none is optional and
      // none has a default.
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ((CompositeEncoder) output).encodeStringElement(descriptor, 0, obj.returnCode);
      ((CompositeEncoder) output).encodeStringElement(descriptor, 1, obj.beginOfService);
      ((CompositeEncoder) output).encodeStringElement(descriptor, 2, obj.endOfService);
      ((CompositeEncoder) output).encodeStringElement(descriptor, 3, obj.id);
      ((CompositeEncoder) output).encodeStringElement(descriptor, 4, obj.dataId);
      ((CompositeEncoder) output).encodeStringElement(descriptor, 5, obj.buildDate);
      ((CompositeEncoder) output).encodeStringElement(descriptor, 6, obj.buildTime);
      ((CompositeEncoder) output).encodeStringElement(descriptor, 7, obj.buildText);
      output.endStructure(descriptor);
   }

   public final void ensureInitialized() {
   }
}
