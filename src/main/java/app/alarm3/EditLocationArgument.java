/*
 * Special-favorite argument for editing a place under the edit-location title. Equality, hash and
 * text depend only on the place, and ArgumentCreator kind 24 restores it from one parcelable.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.jvm.internal.Intrinsics;

public final class EditLocationArgument extends SpecialFavoriteArgument {
   public static final Parcelable.Creator<EditLocationArgument> CREATOR = new ArgumentCreator(24);
   public final Place place;

   public EditLocationArgument(Place place) {
      super(R.string.favorites_edit_location);
      Intrinsics.checkNotNullParameter(place, "place");
      this.place = place;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      // Objects are equal when other is the same instance or an EditLocationArgument with an equal
      // place; null or any other type gives false.
      boolean result = true;
      if (this != other) {
         if (other instanceof EditLocationArgument) {
            if (!Intrinsics.areEqual(this.place, ((EditLocationArgument)other).place)) {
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
      // Stays consistent with equals, since place is the only field compared.
      return this.place.hashCode();
   }

   @Override
   public final String toString() {
      return "Edit(place=" + this.place + ")";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Only the place is written, because the title is fixed by the constructor.
      out.writeParcelable(this.place, flags);
   }
}
