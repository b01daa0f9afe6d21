package app.singleton;

import kotlinx.serialization.KSerializer;

public final class PrivarelStationSequenceSerializerProvider {
  /**
   * Returns the shared PrivarelStationSequence serializer singleton.
   */
  public final KSerializer serializer() {
    return PrivarelStationSequenceSerializer.INSTANCE;
  }
}
