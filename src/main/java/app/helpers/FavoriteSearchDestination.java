/*
 * Singleton option that passes "Favoritensuche" to the LabeledOption constructor and gets its
 * Parcelable creator from a shared EntityCreator.
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteSearchDestination extends LabeledOption {
   public static final FavoriteSearchDestination INSTANCE = new FavoriteSearchDestination();
   public static final Parcelable.Creator<FavoriteSearchDestination> CREATOR = new EntityCreator(26);

   public FavoriteSearchDestination() {
      super("Favoritensuche");
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Only the constant int 1 is written and flags are ignored, so the parcel carries no
      // per-instance data.
      out.writeInt(1);
   }
}
