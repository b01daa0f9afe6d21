/*
 * Reads and writes MosaicSubscriptionId as a structure with one required string element, "id", at
 * index 0. The static block builds the single INSTANCE and its descriptor. deserialize collects
 * the id while tracking it in a bit mask, and leaves the check for a missing id to the
 * MosaicSubscriptionId constructor. serialize writes the id back at the same index.
 */
package lantatro;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class MosaicSubscriptionIdSerializer implements GeneratedSerializer {
   public static final MosaicSubscriptionIdSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   public MosaicSubscriptionIdSerializer() {
   }

   @Override
   public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

   @Override
   public KSerializer[] childSerializers() {
      // There is one entry per element, in index order, and the id uses the plain string
      // serializer.
      KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE};
      return serializers;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = this.descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      boolean reading = true;
      String id = null;
      // Bit 0 is set once the id is read, and the constructor rejects the result if the bit is
      // still clear.
      int seenMask = 0;

      while (reading) {
         // An index of -1 marks the end of the structure's elements and stops the loop.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               // Any index other than 0 is rejected, because the descriptor lists only the id.
               throw new UnknownFieldException(index);
            }

            id = composite.decodeStringElement(desc, 0);
            seenMask |= 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      // An empty structure reaches this point with mask 0 and a null id, and the constructor then
      // throws.
      return new MosaicSubscriptionId(seenMask, id);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      MosaicSubscriptionId subscriptionId = (MosaicSubscriptionId)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(subscriptionId, "value");
      PluginGeneratedSerialDescriptor desc = this.descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      ((CompositeEncoder)composite).encodeStringElement(desc, 0, subscriptionId.id);
      composite.endStructure(desc);
   }

   static {
      // INSTANCE is set before the descriptor is built, and the descriptor keeps this instance as
      // its generated serializer.
      MosaicSubscriptionIdSerializer instance = new MosaicSubscriptionIdSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.lantatro.model.MosaicSubscriptionId", instance, 1);
      // The false argument marks id as not optional.
      serialDescriptor.addElement("id", false);
      descriptor = serialDescriptor;
   }
}
