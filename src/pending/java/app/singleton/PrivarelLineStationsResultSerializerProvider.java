package app.singleton;

import app.favorites.ui.KSerializer;

public final class PrivarelLineStationsResultSerializerProvider {
  /**
   * Returns the shared PrivarelLineStationsResult serializer singleton.
   */
  public final KSerializer serializer() {
    return PrivarelLineStationsResultSerializer.INSTANCE;
  }
}
