/*
 * Singleton option that passes "VBA-Start" to the LabeledOption constructor and is made parcelable
 * through a shared EntityCreator.
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

public final class VbaStartDestination extends LabeledOption {
   public static final VbaStartDestination INSTANCE = new VbaStartDestination();
   public static final Parcelable.Creator<VbaStartDestination> CREATOR = new EntityCreator(29);

   public VbaStartDestination() {
      super("VBA-Start");
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Flags are ignored and only the int 1 is written, so no field of this object reaches the
      // parcel.
      out.writeInt(1);
   }
}
