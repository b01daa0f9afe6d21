/*
 * Reports whether the app holds fine or coarse location permission and exposes that answer as a
 * state flow. The flow starts with the result checked at construction, and this class never writes
 * to it again.
 */
package location;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PermissionChecker implements LocationPermissions {
   public final Context context;
   public final MutableStateFlow<Boolean> permissionFlow;

   public PermissionChecker(Context context) {
      this.context = context;
      this.permissionFlow = StateFlowKt.MutableStateFlow(this.hasLocationPermission());
   }

   @Override
   public MutableStateFlow<Boolean> getPermissionFlow() {
      return this.permissionFlow;
   }

   @Override
   public final boolean hasLocationPermission() {
      Context context = this.context;
      boolean granted;
      // 0 is PackageManager.PERMISSION_GRANTED, and either permission being granted is enough to
      // return true.
      if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
         granted = false;
      } else {
         granted = true;
      }

      return granted;
   }
}
