/*
 * A cached fix holding an accuracy, an optional Place and a Coordinate, compared and hashed over
 * all three fields. ProximityFilter uses it as the reference point for marking current fixes as
 * close and for holding back Unavailable.
 */
package location;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.Coordinate;
import kotlin.jvm.internal.Intrinsics;

public final class LastKnownLocation extends LocationFix {
   public final float accuracy;
   public final Coordinate coordinate;
   public final Place place;

   public LastKnownLocation(float accuracy2, Place place, Coordinate coordinate) {
      super();
      this.accuracy = accuracy2;
      this.place = place;
      this.coordinate = coordinate;
   }

   @Override
   public float getAccuracy() {
      return this.accuracy;
   }

   @Override
   public Coordinate getCoordinate() {
      return this.coordinate;
   }

   @Override
   public Place getPlace() {
      return this.place;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LastKnownLocation)) {
         return false;
      } else {
         LastKnownLocation otherLocation = (LastKnownLocation)other;
         // areEqual tolerates a null place on either side; accuracy uses Float.compare, so NaN
         // equals NaN.
         return Float.compare(this.accuracy, otherLocation.accuracy) == 0 && Intrinsics.areEqual(this.place, otherLocation.place) && Intrinsics.areEqual(this.coordinate, otherLocation.coordinate);
      }
   }

   @Override
   public int hashCode() {
      int result = Float.floatToIntBits(this.accuracy) * 31;
      Place place = this.place;
      int placeHash;
      // A null place contributes 0; the coordinate is hashed without a null check and is expected
      // to be non-null.
      if (place == null) {
         placeHash = 0;
      } else {
         placeHash = place.hashCode();
      }

      return (result + placeHash) * 31 + this.coordinate.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder().append("LastKnownLocation(accuracy=").append(this.accuracy).append(", place=").append(this.place).append(", coordinate=");
      return builder.append(this.coordinate).append(')').toString();
   }
}
