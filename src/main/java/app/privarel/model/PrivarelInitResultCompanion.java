package app.privarel.model;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers access to the serializer for PrivarelInitResult.
 */
public final class PrivarelInitResultCompanion {
   public final KSerializer serializer() {
      return PrivarelInitResultSerializer.INSTANCE;
   }
}
