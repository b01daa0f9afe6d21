/*
 * Singleton parcelable argument that carries the add-place favorites title. It writes one marker
 * int, and ArgumentCreator kind 19 consumes that int and returns the shared INSTANCE rather than a
 * new object.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddPlaceFavoriteArgument extends FavoriteTitleArgument {
   public static final Parcelable.Creator<AddPlaceFavoriteArgument> CREATOR = new ArgumentCreator(19);
   public static final AddPlaceFavoriteArgument INSTANCE = new AddPlaceFavoriteArgument();

   public AddPlaceFavoriteArgument() {
      super(R.string.favorites_addplace_title);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // This is only a marker, which kind 19 reads and discards.
      out.writeInt(1);
   }
}
