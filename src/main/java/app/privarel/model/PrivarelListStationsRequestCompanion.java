package app.privarel.model;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers access to the serializer for PrivarelListStationsRequest.
 */
public final class PrivarelListStationsRequestCompanion {
   public final KSerializer serializer() {
      return PrivarelListStationsRequestSerializer.INSTANCE;
   }
}
