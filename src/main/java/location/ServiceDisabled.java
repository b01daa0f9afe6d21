/*
 * A provider status for a disabled location service, carrying a PendingIntent that can resolve it.
 */
package location;

import android.app.PendingIntent;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceDisabled extends ProviderStatus {
   public final PendingIntent resolution;

   public ServiceDisabled(PendingIntent resolution) {
      super();
      this.resolution = resolution;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ServiceDisabled)) {
         return false;
      } else {
         // Equality and hash depend only on the resolution; hashCode calls it directly, so it is
         // expected to be non-null.
         return Intrinsics.areEqual(this.resolution, ((ServiceDisabled)other).resolution);
      }
   }

   @Override
   public int hashCode() {
      return this.resolution.hashCode();
   }

   @Override
   public String toString() {
      return "ServiceDisabled(resolution=" + this.resolution + ')';
   }
}
