/*
 * A location outcome carrying a raw latitude, longitude and accuracy, with value equality over all
 * three fields.
 */
package location;

public final class Available extends LocationOutcome {
   public final float accuracy;
   public final double latitude;
   public final double longitude;

   public Available(double latitude2, double longitude2, float accuracy2) {
      super();
      this.latitude = latitude2;
      this.longitude = longitude2;
      this.accuracy = accuracy2;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Available)) {
         return false;
      } else {
         Available otherAvailable = (Available)other;
         // Double.compare and Float.compare treat NaN as equal to NaN and keep 0.0 apart from
         // -0.0, which matches the bit-based hashCode below.
         return Double.compare(this.latitude, otherAvailable.latitude) == 0 && Double.compare(this.longitude, otherAvailable.longitude) == 0 && Float.compare(this.accuracy, otherAvailable.accuracy) == 0;
      }
   }

   @Override
   public int hashCode() {
      // Combines the three field hashes in field order with the usual 31 multiplier.
      return (Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude)) * 31 + Float.hashCode(this.accuracy);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder().append("Available(latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(", accuracy=");
      return builder.append(this.accuracy).append(')').toString();
   }
}
