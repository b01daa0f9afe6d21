package lantatro;

import app.favorites.ui.KSerializer;

public final class MosaicUserInfoCompanion {
   /**
    * Returns the shared singleton serializer.
    */
   public KSerializer serializer() {
      return MosaicUserInfoSerializer.INSTANCE;
   }
}
