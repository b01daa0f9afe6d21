/*
 * Holds a pair of doubles, longitude and latitude, that PrivarelListStationsCoordinateSerializer
 * reads and writes as elements x and y. The constructor requires both presence bits from the
 * decoder. equals and hashCode compare the values with Double semantics.
 */
package app.privarel.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PrivarelListStationsCoordinate {
   public static final PrivarelListStationsCoordinateCompanion Companion = new PrivarelListStationsCoordinateCompanion();
   public final double longitude;
   public final double latitude;

   public PrivarelListStationsCoordinate(int seen, double longitude, double latitude) {
      // Bit 1 marks longitude and bit 2 marks latitude. A seen of 1, for example, fails because 1
      // & 3 is 1, not 3.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, PrivarelListStationsCoordinateSerializer.descriptor);
         // the call above always throws
         throw null;
      }

      this.longitude = longitude;
      this.latitude = latitude;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrivarelListStationsCoordinate)) {
         return false;
      } else {
         PrivarelListStationsCoordinate coordinate = (PrivarelListStationsCoordinate) other;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // how Double.hashCode behaves.
         if (Double.compare(this.longitude, coordinate.longitude) != 0) {
            return false;
         } else {
            return Double.compare(this.latitude, coordinate.latitude) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Double.hashCode(this.longitude) * 31;
      return Double.hashCode(this.latitude) + result;
   }

   @Override
   public final String toString() {
      return "PrivarelListStationsCoordinate(longitude=" + this.longitude + ", latitude=" + this.latitude + ")";
   }
}
