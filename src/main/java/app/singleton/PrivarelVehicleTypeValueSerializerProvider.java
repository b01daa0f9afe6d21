/*
 * Hands out the serializer that PrivarelVehicleTypeValue's serializerDelegate$delegate yields
 * through getValue.
 */
package app.singleton;

import kotlinx.serialization.KSerializer;

public final class PrivarelVehicleTypeValueSerializerProvider {
  public final KSerializer serializer() {
    return (KSerializer) PrivarelVehicleTypeValue.serializerDelegate$delegate.getValue();
  }
}
