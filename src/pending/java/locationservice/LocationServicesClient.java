/*
 * Client for the remote location service: it connects through the base client, exposes the
 * features it needs, and sends requests through LocationServiceProxy. Listener registrations are
 * kept in three maps, each guarded by synchronizing on the map itself, while whole-client
 * operations also hold the client's own lock. requestLocationUpdates adds a transport per
 * ListenerKey, removeLocationUpdates takes it out and clears its holder, and disconnect tells the
 * service to drop every registration before the base disconnect runs. setMockMode,
 * getCurrentLocation and getLastLocation first check the service's reported features and use a
 * newer transaction when the feature is present at the needed version, else an older path. The
 * mockMode flag records the last mode sent so that disconnect can turn it off.
 */
package locationservice;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import apiclient.internal.ConnectionCallbacks;
import apiclient.internal.ConnectionFailureListener;
import apiclient.internal.ListenerHolder;
import apiclient.internal.ListenerKey;
import apiclient.internal.StatusListener;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.common.Feature;
import locationfeatures.LocationFeatures;
import util.Helpers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class LocationServicesClient extends com.google.android.gms.common.internal.m_2 {
  public final HashMap locationListeners;
  /**
   * Maps ListenerKey to the ListenerTransport registered with the service; reusing one transport
   * per key lets a later removal find and cancel the same one.
   */
  public final HashMap listenerTransports;
  public final HashMap orientationListeners;
  // "locationServices"
  public final String clientName;
  /**
   * Set only after a mock-mode transaction has been sent, so it is left unchanged when sending
   * throws.
   */
  public boolean mockMode;

  public LocationServicesClient(Context context, Looper looper, com.google.android.gms.common.internal.j_2 clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
    // The base client receives the service id 23 along with the caller's settings and connection
    // listeners.
    super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
    locationListeners = new HashMap();
    listenerTransports = new HashMap();
    orientationListeners = new HashMap();
    clientName = "locationServices";
  }

  @Override
  public final Feature[] getApiFeatures() {
    return LocationFeatures.ALL;
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    Bundle bundle = new Bundle();
    bundle.putString("client_name", clientName);
    return bundle;
  }

  @Override
  public final int getMinApkVersion() {
    return 11717000;
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.location.internal.GoogleLocationManagerService.START";
  }

  @Override
  public final boolean usesClientTelemetry() {
    return true;
  }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    // A null binder gives a null service interface.
    if (iBinder == null) {
      return null;
    }
    IInterface local = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
    // A same-process service is used directly; otherwise the binder is wrapped in a new
    // LocationServiceProxy.
    LocationServiceProxy locationServiceProxy = local instanceof LocationServiceProxy ? (LocationServiceProxy) local : new LocationServiceProxy(iBinder);
    return locationServiceProxy;
  }

  @Override
  public final void disconnect() {
    // Holding the client lock stops requestLocationUpdates from adding a transport while the maps
    // are being drained.
    synchronized (this) {
      if (isConnected()) {
        try {
          synchronized (locationListeners) {
            Iterator it = locationListeners.values().iterator();
            while (it.hasNext()) {
              androidx.compose.runtime.changelist.a_2.B(it.next());
              ((LocationServiceProxy) getService()).sendRequest(new EmptyIndexedAction(2, null, null, null, null, null, null));
            }
            locationListeners.clear();
          }
          synchronized (listenerTransports) {
            for (ListenerTransport t : (Collection<ListenerTransport>) listenerTransports.values())
              ((LocationServiceProxy) getService()).sendRequest(new EmptyIndexedAction(2, null, null, t, null, null, null));
            listenerTransports.clear();
          }

          synchronized (orientationListeners) {
            for (Object orientationListener : orientationListeners.values()) {
              androidx.compose.runtime.changelist.a_2.B(orientationListener);
              // Built with version 2 and null request and binders, so the parcel carries only the
              // version.
              LocationRequestUpdate locationRequestUpdate = new LocationRequestUpdate(2, null, null, null);
              LocationServiceProxy locationServiceProxy = (LocationServiceProxy) getService();
              Parcel parcel = locationServiceProxy.obtainData();
              ParcelHelper.writeParcelable(parcel, locationRequestUpdate);
              locationServiceProxy.transactOneWay(75, parcel);
            }
            orientationListeners.clear();
          }

          // Mock mode is switched off with a callback that ignores the result, since nothing waits
          // for it during disconnect.
          if (mockMode) setMockMode(false, new NoOpStatusCallback());
        } catch (Exception e) {
          // Cleanup errors are logged and swallowed so that super.disconnect below still runs.
          Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
        }
      }
      super.disconnect();
    }
  }

  public final void requestLocationUpdates(DefaultSizeAction request, ListenerHolder listenerHolder, com.google.android.gms.location.p_2 callback) throws RemoteException {
    ListenerKey key = listenerHolder.listenerKey;
    // A null key means the holder has been cleared, for example by removeLocationUpdates, so no
    // request is sent.
    if (key == null) {
      Log.e("LocationClientImpl", "requested location updates on dead listener", new RuntimeException());
      return;
    }

    getContext();
    synchronized (this) {
      ListenerTransport transport;
      synchronized (listenerTransports) {
        transport = (ListenerTransport) listenerTransports.get(key);
        if (transport == null) {
          transport = new ListenerTransport(listenerHolder);
          listenerTransports.put(key, transport);
        }
      }

      LocationServiceProxy locationServiceProxy = (LocationServiceProxy) getService();
      String listenerName = key.listenerName;
      int identityHashCode = System.identityHashCode(key.listener);
      // Capacity is the name length plus 12: one for the "@" and up to 11 for an int such as
      // -2147483648. A name "Cb" with hash 42 gives "Cb@42". A null name shows up as "null".
      StringBuilder listenerKeyBuilder = new StringBuilder(String.valueOf(listenerName).length() + 12);
      listenerKeyBuilder.append(listenerName);
      listenerKeyBuilder.append("@");
      listenerKeyBuilder.append(identityHashCode);
      // Action 1 registers the transport; action 2, sent on removal and disconnect, uses the same
      // transport object to unregister it.
      locationServiceProxy.sendRequest(new EmptyIndexedAction(1, request, null, transport, null, callback, listenerKeyBuilder.toString()));
    }
  }

  public final void setMockMode(boolean isMockMode, StatusListener callback) throws RemoteException {
    boolean supported;
    Feature[] features = getAvailableFeatures();
    if (features != null) {
      Feature requestedFeature = null;
      int len = features.length;
      for (int i = 0; i < len; i++) {
        if ("set_mock_mode_with_callback".equals(features[i].name)) {
          requestedFeature = features[i];
          break;
        }
      }
      // Needs the feature at version 1 or higher; a null feature list, or no feature with that
      // name, selects the older path.
      supported = (requestedFeature != null) && requestedFeature.getVersion() >= 1;
    } else {
      supported = false;
    }

    if (supported) {
      LocationServiceProxy locationServiceProxy = (LocationServiceProxy) getService();
      Parcel parcel = locationServiceProxy.obtainData();
      int marker = ParcelHelper.MARKER;
      parcel.writeInt(isMockMode ? 1 : 0);
      // The newer transaction carries the callback, so the service reports the status itself.
      ParcelHelper.writeStrongInterface(parcel, callback);
      locationServiceProxy.transactOneWay(84, parcel);
    } else {
      LocationServiceProxy locationServiceProxy = (LocationServiceProxy) getService();
      Parcel parcel = locationServiceProxy.obtainData();
      int marker = ParcelHelper.MARKER;
      parcel.writeInt(isMockMode ? 1 : 0);
      locationServiceProxy.transactOneWay(12, parcel);
      // The older transaction takes no callback, so Status.f is delivered here at once, right
      // after the send.
      callback.onStatus(Status.f);
    }
    mockMode = isMockMode;
  }

  public final void getCurrentLocation(com.google.android.gms.location.a_2 request, com.google.android.gms.location.n_2 callback) throws RemoteException {
    boolean supported;
    Feature[] features = getAvailableFeatures();
    if (features != null) {
      Feature requestedFeature = null;
      int len = features.length;
      for (int i = 0; i < len; i++) {
        if ("get_current_location".equals(features[i].name)) {
          requestedFeature = features[i];
          break;
        }
      }
      // The newer single-shot transaction needs the get_current_location feature at version 2 or
      // higher.
      supported = (requestedFeature != null) && requestedFeature.getVersion() >= 2;
    } else {
      supported = false;
    }

    if (supported) {
      LocationServiceProxy locationServiceProxy = (LocationServiceProxy) getService();
      Parcel data = locationServiceProxy.obtainData();
      ParcelHelper.writeParcelable(data, request);
      ParcelHelper.writeStrongInterface(data, callback);
      // Unlike the other calls this is a two-way transaction; the reply holds a cancel token
      // binder and must be recycled after reading.
      Parcel reply = locationServiceProxy.transactAndReadException(87, data);
      IBinder cancelTokenBinder = reply.readStrongBinder();
      int cancelTokenMarker = com.google.android.gms.common.internal.p_2.c;
      if (cancelTokenBinder != null) {
        IInterface local = cancelTokenBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
        if (local instanceof com.google.android.gms.common.internal.q_2) {
          com.google.android.gms.common.internal.q_2 cancelToken = (com.google.android.gms.common.internal.q_2) local;
        }
      }
      reply.recycle();
      return;
    }

    // Older services: emulate a single update through a temporary location request.
    AtomicReference reference = new AtomicReference<>();
    w3_2 completion = new w3_2(14, this, reference);
    LocationCallbackForwarder forwarder = new LocationCallbackForwarder(callback, completion);
    Looper mainLooper = Looper.getMainLooper();
    // The main looper is preferred; without one, the current thread must have a looper, and
    // checkState throws otherwise.
    if (mainLooper == null) {
      Helpers.checkState("Can't create handler inside thread that has not called Looper.prepare()", Looper.myLooper() != null);
      mainLooper = Looper.myLooper();
    }
    ListenerHolder listenerHolder = com.google.crypto.tink.internal.w_2.z(mainLooper, forwarder,
        com.google.android.gms.location.c_2.class.getSimpleName());
    reference.set(listenerHolder);
    LocationRequest locationRequest = LocationRequest.a();
    locationRequest.o(request.c);
    locationRequest.n(0L);
    locationRequest.m(0L);
    locationRequest.j(request.d);
    DefaultSizeAction internalRequest = DefaultSizeAction.create(locationRequest);
    // The request is marked for current-location use before the caller's request.a is applied
    // through configure.
    internalRequest.forCurrentLocation = true;
    internalRequest.configure(request.a);
    // Goes through the normal registration path, so the temporary listener is stored in
    // listenerTransports like any other.
    requestLocationUpdates(internalRequest, listenerHolder, new com.google.android.gms.location.p_2(2, callback));
  }

  public final void getLastLocation(com.google.android.gms.location.b_2 request, com.google.android.gms.location.n_2 callback) throws RemoteException {
    boolean supported;
    Feature[] features = getAvailableFeatures();
    if (features != null) {
      Feature requestedFeature = null;
      int len = features.length;
      for (int i = 0; i < len; i++) {
        if ("get_last_location_with_request".equals(features[i].name)) {
          requestedFeature = features[i];
          break;
        }
      }
      // The request-aware last-location call needs its feature at version 1 or higher; it is
      // one-way and the service reports through the callback.
      supported = (requestedFeature != null) && requestedFeature.getVersion() >= 1;
    } else {
      supported = false;
    }

    if (supported) {
      LocationServiceProxy locationServiceProxy = (LocationServiceProxy) getService();
      Parcel data = locationServiceProxy.obtainData();
      ParcelHelper.writeParcelable(data, request);
      ParcelHelper.writeStrongInterface(data, callback);
      locationServiceProxy.transactOneWay(82, data);
      return;
    }
    Status status = Status.f;
    LocationServiceProxy locationServiceProxy = (LocationServiceProxy) getService();
    // Older path: a blocking transaction with an empty data parcel; the location read from the
    // reply is delivered on the calling thread with Status.f.
    Parcel reply = locationServiceProxy.transactAndReadException(7, locationServiceProxy.obtainData());
    Location location = (Location) ParcelHelper.createParcelable(reply, Location.CREATOR);
    reply.recycle();
    callback.l(status, location);
  }

  public final void removeLocationUpdates(ListenerKey key, com.google.android.gms.location.p_2 callback) throws RemoteException {
    synchronized (listenerTransports) {
      // Removing under the map lock means a concurrent request for the same key either sees the
      // old transport or creates a new one after this.
      ListenerTransport transport = (ListenerTransport) listenerTransports.remove(key);
      if (transport != null) {
        synchronized (transport) {
          ListenerHolder holder = transport.listenerHolder;
          // Clearing the listener and key under the transport's lock makes any later
          // requestLocationUpdates with this holder take the dead-listener path.
          holder.listener = null;
          holder.listenerKey = null;
        }
        ((LocationServiceProxy) getService()).sendRequest(new EmptyIndexedAction(2, null, null, transport, null, callback, null));
      }
    }
  }
}
