/*
 * Maps MosaicTimePeriod to a two-element structure, with both times handled by the ISO-8601
 * LocalTime serializer. deserialize records each element it reads in a bit mask and passes the
 * mask and values to the MosaicTimePeriod constructor, which rejects a period missing either time.
 * serialize writes start and then end. The static block builds the descriptor that both directions
 * and the constructor's error message use.
 */
package lantatro;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer;
import kotlinx.datetime.LocalTime;

/**
 * Serializer for MosaicTimePeriod: two required LocalTime elements, "start" at index 0 and "end" at
 * index 1.
 */
public final class MosaicTimePeriodSerializer implements GeneratedSerializer {
   public static final MosaicTimePeriodSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   public MosaicTimePeriodSerializer() {
   }

   @Override
   public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer blobSerializer = LocalTimeIso8601Serializer.INSTANCE;
      // Both elements use the same LocalTime serializer, listed in index order.
      KSerializer[] serializers = new KSerializer[]{blobSerializer, blobSerializer};
      return serializers;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = this.descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      boolean reading = true;
      // Bit 0 stands for start and bit 1 for end, and both must be set by the end.
      int seenMask = 0;
      LocalTime start = null;
      LocalTime end = null;

      while (reading) {
         // Elements may arrive in any order, and -1 signals that none remain.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // An index above 1 has no element in the descriptor and aborts decoding.
                  throw new UnknownFieldException(index);
               }

               // The value read so far is passed as the previous value, so a repeated element is
               // decoded with the earlier one available to the serializer.
               end = (LocalTime)composite.decodeSerializableElement(desc, 1, LocalTimeIso8601Serializer.INSTANCE, end);
               seenMask |= 2;
            } else {
               start = (LocalTime)composite.decodeSerializableElement(desc, 0, LocalTimeIso8601Serializer.INSTANCE, start);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      // For example, input with only end gives mask 2. Since 2 & 3 is not 3, this call throws
      // instead of returning a period with a null start.
      return new MosaicTimePeriod(seenMask, start, end);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      MosaicTimePeriod period = (MosaicTimePeriod)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(period, "value");
      PluginGeneratedSerialDescriptor desc = this.descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      // This is the same serializer used by childSerializers and deserialize; start is written at
      // index 0 and end at index 1.
      LocalTimeIso8601Serializer blobSerializer = LocalTimeIso8601Serializer.INSTANCE;
      ((CompositeEncoder)composite).encodeSerializableElement(desc, 0, blobSerializer, period.start);
      ((CompositeEncoder)composite).encodeSerializableElement(desc, 1, blobSerializer, period.end);
      composite.endStructure(desc);
   }

   static {
      MosaicTimePeriodSerializer instance = new MosaicTimePeriodSerializer();
      INSTANCE = instance;
      // The element count 2 must match the two addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.lantatro.model.MosaicTimePeriod", instance, 2);
      // Both elements are added as not optional.
      serialDescriptor.addElement("start", false);
      serialDescriptor.addElement("end", false);
      descriptor = serialDescriptor;
   }
}
