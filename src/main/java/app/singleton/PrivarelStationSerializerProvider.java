package app.singleton;

import kotlinx.serialization.KSerializer;

public final class PrivarelStationSerializerProvider {
  /**
   * Returns the shared PrivarelStation serializer singleton.
   */
  public final KSerializer serializer() {
    return PrivarelStationSerializer.INSTANCE;
  }
}
