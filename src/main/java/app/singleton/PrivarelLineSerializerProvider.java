package app.singleton;

import kotlinx.serialization.KSerializer;

public final class PrivarelLineSerializerProvider {
  /**
   * Returns the shared PrivarelLine serializer singleton.
   */
  public final KSerializer serializer() {
    return PrivarelLineSerializer.INSTANCE;
  }
}
