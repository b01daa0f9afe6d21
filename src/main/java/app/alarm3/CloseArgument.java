/*
 * Stateless singleton argument that writes one marker int, which ArgumentCreator kind 8 consumes
 * before returning the shared INSTANCE.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CloseArgument extends SimpleArgument {
   public static final Parcelable.Creator<CloseArgument> CREATOR = new ArgumentCreator(8);
   public static final CloseArgument INSTANCE = new CloseArgument();

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // This marker must stay, because kind 8 always reads one int.
      out.writeInt(1);
   }
}
