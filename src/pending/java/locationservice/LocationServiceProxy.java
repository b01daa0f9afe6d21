/*
 * Client-side proxy to the location manager service; sendRequest sends one-way transaction 59,
 * which returns no result.
 */
package locationservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LocationServiceProxy extends ipc.BaseProxy {

  public LocationServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 2);
  }

  public final void sendRequest(EmptyIndexedAction request) throws RemoteException {
    Parcel data = obtainData();
    // The request is written as a parcelable into a data parcel obtained from the proxy, then sent
    // without waiting for a reply.
    ParcelHelper.writeParcelable(data, request);
    transactOneWay(59, data);
  }
}
