/*
 * Returns the shared serializer for MosaicTimePeriod.
 */
package lantatro;

import kotlinx.serialization.KSerializer;

public final class MosaicTimePeriodCompanion {
   public KSerializer serializer() {
      return MosaicTimePeriodSerializer.INSTANCE;
   }
}
