/*
 * Singleton parcelable argument that carries the add-place favorites title. It writes one marker
 * int, and ArgumentCreator kind 20 reads that int back and returns the shared INSTANCE.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddPlaceArgument extends FavoriteTitleArgument {
   public static final Parcelable.Creator<AddPlaceArgument> CREATOR = new ArgumentCreator(20);
   public static final AddPlaceArgument INSTANCE = new AddPlaceArgument();

   public AddPlaceArgument() {
      super(R.string.favorites_addplace_title);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // This is only a marker, which the creator reads and drops so the parcel position stays
      // aligned.
      out.writeInt(1);
   }
}
