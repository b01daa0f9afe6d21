/*
 * Wraps a remote IBinder as a FusedLocationCallback, using the same descriptor string that
 * LocationRequestUpdate queries.
 */
package locationservice;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends ipc.BaseProxy implements FusedLocationCallback {

  public FusedLocationCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
  }
}
