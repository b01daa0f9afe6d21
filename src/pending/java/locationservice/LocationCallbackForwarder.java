/*
 * Forwards location results from a c_2 callback to an n_2 listener and then signals a completion
 * listener. Availability updates are ignored. getCurrentLocation builds one of these to emulate a
 * single update on older services.
 */
package locationservice;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import tasks.CompletionListener;

public final class LocationCallbackForwarder extends com.google.android.gms.location.c_2 {
  public final GoogleApiManager listener;
  public final CompletionListener completion;

  public LocationCallbackForwarder(com.google.android.gms.location.n_2 listener, w3_2 completion) {
    this.listener = listener;
    this.completion = completion;
  }

  @Override
  public final void onLocationAvailability(LocationAvailability locationAvailability) {
  }

  @Override
  public final void onLocationResult(LocationResult locationResult) {
    try {
      if (false) {
        throw (RemoteException) null;
      }
      ((com.google.android.gms.location.n_2) listener).l(Status.f, locationResult.getLastLocation());
    } catch (RemoteException e) {
      // Any RemoteException is rethrown unchecked, so completion below is skipped if delivery
      // fails.
      throw new RuntimeException(e);
    }
    // Runs only after the listener has received the location, so completion work cannot come
    // before delivery.
    completion.onComplete();
  }
}
