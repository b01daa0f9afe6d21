package app.singleton;

import kotlinx.serialization.KSerializer;

public final class PrivarelLineStationsResultSerializerProvider {
  /**
   * Returns the shared PrivarelLineStationsResult serializer singleton.
   */
  public final KSerializer serializer() {
    return PrivarelLineStationsResultSerializer.INSTANCE;
  }
}
