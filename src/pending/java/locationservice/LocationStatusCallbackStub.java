/*
 * Receiving side of the location status callback: transaction 1 carries a status and a location,
 * and both are delivered to this object's l method.
 */
package locationservice;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends ipc.BaseStub implements GoogleApiManager {

  public LocationStatusCallbackStub() {
    super("com.google.android.gms.location.internal.ILocationStatusCallback", 2);
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
    if (i != 1) {
      return false;
    }

    // The status is read before the location, which must match the order the sender wrote them in.
    Status status = (Status) ParcelHelper.createParcelable((Parcel) parcel, Status.CREATOR);
    Location location = (Location) ParcelHelper.createParcelable((Parcel) parcel, Location.CREATOR);
    ((com.google.android.gms.location.n_2) this).l(status, location);

    // Any other transaction code returns false above, so the base class can treat it as unhandled.
    return true;
  }
}
