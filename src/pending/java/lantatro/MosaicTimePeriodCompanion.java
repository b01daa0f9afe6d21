package lantatro;

import app.favorites.ui.KSerializer;

public final class MosaicTimePeriodCompanion {
   /**
    * Returns the shared singleton serializer.
    */
   public KSerializer serializer() {
      return MosaicTimePeriodSerializer.INSTANCE;
   }
}
