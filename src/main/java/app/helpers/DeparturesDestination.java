/*
 * Singleton option that passes "Abfahrten" to the LabeledOption constructor and is made parcelable
 * through a shared EntityCreator.
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

public final class DeparturesDestination extends LabeledOption {
   public static final DeparturesDestination INSTANCE = new DeparturesDestination();
   public static final Parcelable.Creator<DeparturesDestination> CREATOR = new EntityCreator(25);

   public DeparturesDestination() {
      super("Abfahrten");
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Flags are ignored and only the int 1 is written, so no field of this object goes into the
      // parcel.
      out.writeInt(1);
   }
}
