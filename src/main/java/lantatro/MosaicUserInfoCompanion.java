/*
 * Returns the shared serializer for MosaicUserInfo.
 */
package lantatro;

import kotlinx.serialization.KSerializer;

public final class MosaicUserInfoCompanion {
   public KSerializer serializer() {
      return MosaicUserInfoSerializer.INSTANCE;
   }
}
