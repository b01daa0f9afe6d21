/*
 * Singleton option that passes "Prepopulate" to the LabeledOption constructor and is restored from
 * a parcel through a shared EntityCreator.
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

public final class PrepopulateDestination extends LabeledOption {
   public static final PrepopulateDestination INSTANCE = new PrepopulateDestination();
   public static final Parcelable.Creator<PrepopulateDestination> CREATOR = new EntityCreator(27);

   public PrepopulateDestination() {
      super("Prepopulate");
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Flags are ignored and only the int 1 goes into the parcel, so nothing of this object's
      // state is written.
      out.writeInt(1);
   }
}
