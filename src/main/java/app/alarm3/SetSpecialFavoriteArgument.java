/*
 * Special-favorite argument that holds a place and a title resource id and compares by value over
 * both. It parcels the place and then the id, and ArgumentCreator kind 25 reads them back.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.jvm.internal.Intrinsics;

public final class SetSpecialFavoriteArgument extends SpecialFavoriteArgument {
   public static final Parcelable.Creator<SetSpecialFavoriteArgument> CREATOR = new ArgumentCreator(25);
   public final Place place;
   /**
    * Holds the same value as the base titleResId, and equals, hashCode, toString and writeToParcel
    * all use this copy.
    */
   public final int titleResId2;

   public SetSpecialFavoriteArgument(Place place, int titleResId) {
      super(titleResId);
      Intrinsics.checkNotNullParameter(place, "place");
      this.place = place;
      this.titleResId2 = titleResId;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      // The place is compared first and the id only when the places match; a different type or
      // null yields false.
      boolean result = true;
      if (this != other) {
         if (other instanceof SetSpecialFavoriteArgument) {
            Place otherPlace = ((SetSpecialFavoriteArgument)other).place;
            if (!Intrinsics.areEqual(this.place, otherPlace)) {
               result = false;
            } else if (this.titleResId2 != ((SetSpecialFavoriteArgument)other).titleResId2) {
               result = false;
            }

            return result;
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // For example, a place hashing to 2 and an id of 5 give 2 * 31 + 5 = 67. Overflow wraps in
      // int arithmetic.
      return Integer.hashCode(this.titleResId2) + this.place.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "SetSpecialFavorite(place=" + this.place + ", titleResId=" + this.titleResId2 + ")";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeParcelable(this.place, flags);
      // Written after the place, matching the read order in kind 25.
      out.writeInt(this.titleResId2);
   }
}
