/*
 * Argument that carries one required line and parcels just that line. ArgumentCreator kind 1
 * restores it.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import de.zenbetro.info.navigation.argument.LantaTroArgument;

import kotlin.jvm.internal.Intrinsics;
import app.parcel.Line;

public final class DisturbanceLineArgument extends LantaTroArgument {
   public static final Parcelable.Creator<DisturbanceLineArgument> CREATOR = new ArgumentCreator(1);
   public final Line line;

   public DisturbanceLineArgument(Line line) {
      super(ArgumentKind.ONBOARDING);
      // A null line throws here, including when a parcel held null.
      Intrinsics.checkNotNullParameter(line, "line");
      this.line = line;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final Line getLine() {
      return this.line;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Only the line is written, so kind 1 reads exactly one parcelable.
      out.writeParcelable(this.line, flags);
   }
}
