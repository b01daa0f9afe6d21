/*
 * Singleton argument that carries the edit-name favorites title. It writes one marker int, which
 * ArgumentCreator kind 21 consumes before returning the shared INSTANCE.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import kotlin.jvm.internal.Intrinsics;

public final class EditNameFavoriteArgument extends FavoriteTitleArgument {
   public static final Parcelable.Creator<EditNameFavoriteArgument> CREATOR = new ArgumentCreator(21);
   public static final EditNameFavoriteArgument INSTANCE = new EditNameFavoriteArgument();

   public EditNameFavoriteArgument() {
      super(R.string.favorites_edit_name);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // This is only a marker, which kind 21 reads and discards.
      out.writeInt(1);
   }
}
