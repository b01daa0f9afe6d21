/*
 * Maps MosaicUserInfo to a three-element structure: accountId at index 0 and appId at index 1,
 * both strings, and the paused boolean at index 2. deserialize reads elements in whatever order
 * the decoder yields them, marks each one in a bit mask, and leaves the completeness check to the
 * MosaicUserInfo constructor. serialize writes the three elements in index order. The static block
 * builds INSTANCE first and then the descriptor, with all three elements required.
 */
package lantatro;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class MosaicUserInfoSerializer implements GeneratedSerializer {
   public static final MosaicUserInfoSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   public MosaicUserInfoSerializer() {
   }

   @Override
   public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // The order must follow the element indices: two strings, then the boolean.
      KSerializer[] serializers = new KSerializer[]{stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
      return serializers;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = this.descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      boolean reading = true;
      // The bit values 1, 2 and 4 stand for accountId, appId and paused.
      int seenMask = 0;
      String accountId = null;
      String appId = null;
      // These are only starting values. An element that is never read keeps its default, and its
      // missing bit then makes construction fail.
      boolean paused = false;

      while (reading) {
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // Indices outside 0 to 2 are not in the descriptor and stop decoding.
                     throw new UnknownFieldException(index);
                  }

                  paused = composite.decodeBooleanElement(desc, 2);
                  seenMask |= 4;
               } else {
                  appId = composite.decodeStringElement(desc, 1);
                  seenMask |= 2;
               }
            } else {
               accountId = composite.decodeStringElement(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      // For example, input with only accountId and paused gives mask 1 | 4 = 5. Since 5 & 7 = 5,
      // not 7, the constructor reports appId as missing.
      return new MosaicUserInfo(seenMask, accountId, appId, paused);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      MosaicUserInfo userInfo = (MosaicUserInfo)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(userInfo, "value");
      PluginGeneratedSerialDescriptor desc = this.descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      ((CompositeEncoder)composite).encodeStringElement(desc, 0, userInfo.accountId);
      ((CompositeEncoder)composite).encodeStringElement(desc, 1, userInfo.appId);
      ((CompositeEncoder)composite).encodeBooleanElement(desc, 2, userInfo.paused);
      composite.endStructure(desc);
   }

   static {
      MosaicUserInfoSerializer instance = new MosaicUserInfoSerializer();
      INSTANCE = instance;
      // The count 3 must equal the number of addElement calls that follow.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.zenbetro.info.kmm.remote.mosaic.api.lantatro.model.MosaicUserInfo", instance, 3);
      // Each element is added with false, which means it is not optional.
      serialDescriptor.addElement("accountId", false);
      serialDescriptor.addElement("appId", false);
      serialDescriptor.addElement("paused", false);
      descriptor = serialDescriptor;
   }
}
