package lantatro;

import app.favorites.ui.KSerializer;

public final class MosaicSubscriptionIdCompanion {
   /**
    * Returns the shared singleton serializer.
    */
   public KSerializer serializer() {
      return MosaicSubscriptionIdSerializer.INSTANCE;
   }
}
