/*
 * Immutable pitch and roll pair with value equality, hashing and a readable string form.
 */
package app.sensor.orientation;

public final class SensorData {
  public final double pitch;
  public final double roll;

  public SensorData(double pitch, double roll) {
    this.pitch = pitch;
    this.roll = roll;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SensorData)) return false;
    SensorData that = (SensorData) other;
    // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, matching
    // Double.hashCode so equal objects hash alike.
    return Double.compare(this.pitch, that.pitch) == 0
        && Double.compare(this.roll, that.roll) == 0;
  }

  @Override
  public final int hashCode() {
    // Pitch hash times 31 plus roll hash, so swapped values usually hash differently.
    int result = Double.hashCode(pitch) * 31;
    return Double.hashCode(roll) + result;
  }

  @Override
  public final String toString() {
    return "SensorData(pitch=" +
        pitch +
        ", roll=" +
        roll +
        ")";
  }
}
