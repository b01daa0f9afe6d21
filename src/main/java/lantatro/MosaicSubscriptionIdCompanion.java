/*
 * Gives access to the shared MosaicSubscriptionId serializer instance.
 */
package lantatro;

import kotlinx.serialization.KSerializer;

public final class MosaicSubscriptionIdCompanion {
   public KSerializer serializer() {
      return MosaicSubscriptionIdSerializer.INSTANCE;
   }
}
