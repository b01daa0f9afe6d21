package app.singleton;

import app.favorites.ui.KSerializer;

public final class PrivarelStationSequenceSerializerProvider {
  /**
   * Returns the shared PrivarelStationSequence serializer singleton.
   */
  public final KSerializer serializer() {
    return PrivarelStationSequenceSerializer.INSTANCE;
  }
}
