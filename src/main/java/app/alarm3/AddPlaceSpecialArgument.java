/*
 * Singleton special-favorite argument that uses the add-place title. It writes one marker int, and
 * ArgumentCreator kind 23 consumes that int and returns the shared INSTANCE.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddPlaceSpecialArgument extends SpecialFavoriteArgument {
   public static final Parcelable.Creator<AddPlaceSpecialArgument> CREATOR = new ArgumentCreator(23);
   public static final AddPlaceSpecialArgument INSTANCE = new AddPlaceSpecialArgument();

   public AddPlaceSpecialArgument() {
      super(R.string.favorites_addplace_title);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // This is only a marker, which kind 23 reads and discards.
      out.writeInt(1);
   }
}
