package app.singleton;

import kotlinx.serialization.KSerializer;

public final class PrivarelVehicleTypeSerializerProvider {
  public final KSerializer serializer() {
    // Returns the shared PrivarelVehicleType serializer singleton.
    return PrivarelVehicleTypeSerializer.INSTANCE;
  }
}
