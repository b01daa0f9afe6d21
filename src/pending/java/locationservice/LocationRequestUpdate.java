/*
 * Parcelable request that carries a version, a request object and two optional binder callbacks to
 * the location service. The constructor turns raw binders into interfaces: an implementation in
 * the same process is used directly, and anything else is wrapped in a proxy. writeToParcel writes
 * the same four values under field ids 1 to 4, turning the interfaces back into binders. Null
 * binders stay null both ways, which is how disconnect sends a request with only a version.
 */
package locationservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcelio.ResourceStrings;
import safeparcel.SafeParcelBase;

/** SafeParcelable for requesting location and orientation updates. */
public final class LocationRequestUpdate extends SafeParcelBase {
  /**
   * The creator handles reading and is shared through ParcelCreator with selector 24.
   */
  public static final Parcelable.Creator<LocationRequestUpdate> CREATOR = new ParcelCreator(24);
  public final int version;
  public final FavoriteRowContent request;
  public final com.google.android.gms.location.t_2 orientationListener;
  public final FusedLocationCallback callback;

  public LocationRequestUpdate(int version, FavoriteRowContent request, IBinder orientationListenerBinder, IBinder callbackBinder) {
    this.version = version;
    this.request = request;
    com.google.android.gms.location.t_2 orientationListener = null;
    if (orientationListenerBinder != null) {
      int descriptorId = DeviceOrientationListenerStub.DESCRIPTOR_ID;
      // queryLocalInterface returns the object itself when the binder lives in this process, which
      // avoids routing a local call through binder transactions.
      IInterface local = orientationListenerBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
      if (local instanceof com.google.android.gms.location.t_2) {
        orientationListener = (com.google.android.gms.location.t_2) local;
      } else {
        orientationListener = new com.google.android.gms.location.s_2(orientationListenerBinder);
      }
    }
    this.orientationListener = orientationListener;
    FusedLocationCallback callback = null;
    if (callbackBinder != null) {
      // Same lookup for the fused callback: a local FusedLocationCallback is kept as is, and a
      // remote binder gets a FusedLocationCallbackProxy.
      IInterface callbackLocal = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
      if (callbackLocal instanceof FusedLocationCallback) {
        callback = (FusedLocationCallback) callbackLocal;
      } else {
        callback = new FusedLocationCallbackProxy(callbackBinder);
      }
    }
    this.callback = callback;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The value returned by beginObjectHeader must be passed to finishObjectHeader so the object's
    // total length can be filled in after the fields are written.
    int start = ResourceStrings.beginObjectHeader(20293, dest);
    ResourceStrings.writeInt(dest, 1, this.version);
    ResourceStrings.writeParcelable(dest, 2, this.request, flags);
    com.google.android.gms.location.t_2 orientation = this.orientationListener;
    // The orientation listener is written as the remote binder of its BaseProxy; null writes a
    // null binder under field 3.
    ResourceStrings.writeIBinder(dest, 3, orientation == null ? null : ((ipc.BaseProxy) orientation).remote);

    IInterface callbackInterface = this.callback;
    android.os.IBinder binder = null;
    if (callbackInterface != null) {
      // asBinder yields the local binder for a stub or the remote one for a proxy, so either form
      // of callback can be sent back.
      binder = callbackInterface.asBinder();
    }
    ResourceStrings.writeIBinder(dest, 4, binder);
    ResourceStrings.finishObjectHeader(start, dest);
  }
}
