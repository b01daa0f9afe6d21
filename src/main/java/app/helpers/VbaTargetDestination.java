/*
 * Singleton option that passes "VBA-Ziel" to the LabeledOption constructor and gets its Parcelable
 * creator from a shared EntityCreator.
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

public final class VbaTargetDestination extends LabeledOption {
   public static final VbaTargetDestination INSTANCE = new VbaTargetDestination();
   public static final Parcelable.Creator<VbaTargetDestination> CREATOR = new EntityCreator(28);

   public VbaTargetDestination() {
      super("VBA-Ziel");
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Only the constant int 1 is written and flags are ignored, so the parcel holds no
      // per-instance data.
      out.writeInt(1);
   }
}
