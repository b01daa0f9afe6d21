/*
 * Stateless singleton argument that writes one marker int, which ArgumentCreator kind 9 consumes
 * before returning INSTANCE.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BackArgument extends SimpleArgument {
   public static final Parcelable.Creator<BackArgument> CREATOR = new ArgumentCreator(9);
   public static final BackArgument INSTANCE = new BackArgument();

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // This marker must stay, because kind 9 always reads one int.
      out.writeInt(1);
   }
}
