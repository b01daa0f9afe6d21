/*
 * Holds a single string id for kotlinx.serialization, with equality and hashing based on that id.
 * The int-mask constructor is the one the generated serializer calls, and bit 0 of the mask says
 * that the id was read.
 */
package lantatro;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MosaicSubscriptionId {
   public static final MosaicSubscriptionIdCompanion Companion = new MosaicSubscriptionIdCompanion();
   public final String id;

   public MosaicSubscriptionId(int seenMask, String id) {
      // If bit 0 is clear, for example mask 0 when the input had no id, construction fails with a
      // missing-field error built from the serializer's descriptor.
      if (1 == (seenMask & 1)) {
         this.id = id;
      } else {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, MosaicSubscriptionIdSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MosaicSubscriptionId)) {
         return false;
      } else if (!Intrinsics.areEqual(this.id, ((MosaicSubscriptionId)other).id)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.id.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("MosaicSubscriptionId(id=");
      builder.append(this.id);
      builder.append(')');
      return builder.toString();
   }
}
