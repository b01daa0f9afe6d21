package app.privarel.model;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers access to the serializer for PrivarelListStationsCoordinate.
 */
public final class PrivarelListStationsCoordinateCompanion {
   public final KSerializer serializer() {
      return PrivarelListStationsCoordinateSerializer.INSTANCE;
   }
}
