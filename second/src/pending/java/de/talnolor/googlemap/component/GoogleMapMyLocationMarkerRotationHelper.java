/*
 * Combines device locations with heading updates into one stream handed to the map, and ties that
 * stream to a lifecycle. RotationTracker collects fixes from LocationServices and headings from
 * HeadingProvider. Its dispatchLocation merges the last fix with the last heading into a copy for
 * the registered listener. start, run on ON_RESUME, passes the tracker to googleMap.g unless the
 * config flag is off, a field is null or paused is set. stop, run on ON_PAUSE, unregisters the
 * heading listener and passes null to googleMap.g.
 */
package de.talnolor.googlemap.component;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import common.app.feature.map.MapLocationMode;
import common.app.location.HeadingProvider;
import common.app.location.LocationResult;
import common.app.location.LocationService;
import common.app.location.LocationServiceListener;
import common.app.location.SimpleLocationResult;
import common.app.location.request.LocationServiceRequest;
import common.app.util.location.LocationServices;

import de.talnolor.app.MainConfig;

import java.util.concurrent.TimeUnit;

import v.c.a.e.i.b;

public class GoogleMapMyLocationMarkerRotationHelper implements
		LifecycleObserver {
	/**
	 * Used in e as the location request interval, cast to int: 1000 ms.
	 */
	public static final long rotationIntervalMs = TimeUnit.SECONDS.toMillis(1);
	public static final long defaultIntervalMs = TimeUnit.SECONDS.toMillis(1);
	public Context context;
	public b googleMap;
	public RotationTracker rotationTracker;
	public boolean tracking;
	/**
	 * Set by e when heading registration fails; once true, start no longer passes the tracker to
	 * googleMap.
	 */
	public volatile boolean paused;

	/**
	 * Stops observing the owner's lifecycle and removes the location source from the map.
	 */
	public void detach(@NonNull final LifecycleOwner owner) {
		owner.getLifecycle().removeObserver(this);

		stop();
	}

	/**
	 * Creates a new rotation tracker with the default interval and registers it for heading
	 * updates while tracking is active.
	 */
	public final void startTracking() {
		// Replaces any existing tracker without unregistering it, so the mode-0 branch calls stop
		// first.
		this.rotationTracker = new RotationTracker(this.context);
		this.rotationTracker.locationIntervalMs = defaultIntervalMs;

		// tracking is only true after an earlier e call registered for headings successfully.
		if (this.tracking) {
			HeadingProvider.getInstance(this.rotationTracker.context)
					.register(this.rotationTracker, null, this.rotationTracker.locationIntervalMs);
		}
	}

	public void onModeChanged(final MapLocationMode mode) {
		// Branches on the enum ordinal. 0 rebuilds the tracker with the default interval and
		// restarts it. 1 builds one with interval -1 and forced bearing and passes it straight to
		// googleMap.g, without checking the config flag or paused. Any other ordinal changes
		// nothing.
		switch (mode.ordinal()) {
			case 0:

				// remove ourself from the maps
				stop();
				this.rotationTracker = null;
				startTracking();
				start();
				break;
			case 1:

				this.rotationTracker = new RotationTracker(this.context);
				// Unlike the default 1000 ms, this -1 is what HeadingProvider.register receives as
				// the interval.
				this.rotationTracker.locationIntervalMs = -1;

				if (this.tracking) {
					HeadingProvider.getInstance(this.rotationTracker.context)
							.register(this.rotationTracker, null, this.rotationTracker.locationIntervalMs);
				}

				this.rotationTracker.forceBearing = true;

				// use rotation tracker to publish location updates
				if (this.googleMap != null) {
					this.googleMap.g(this.rotationTracker);
				}
				break;
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void start() {
		// The flag defaults to true, so a missing MAP_MYLOCATION_CUSTOM_ROTATION entry still
		// enables the custom source.
		if (MainConfig.instance.getBoolean("MAP_MYLOCATION_CUSTOM_ROTATION", true)
				&& this.rotationTracker != null
				&& this.googleMap != null
				&& !this.paused) {
			this.googleMap.g(this.rotationTracker);
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void stop() {
		// Only the heading listener is removed here; location updates keep running until the
		// tracker's f is called.
		if (this.rotationTracker != null) {
			HeadingProvider.getInstance(this.rotationTracker.context).unregister(this.rotationTracker);
		}

		if (this.googleMap != null) {
			this.googleMap.g(null);
		}
	}

	/**
	 * Location source for the map that forwards device locations with the bearing taken from the
	 * heading updates.
	 */
	public class RotationTracker implements v.c.a.e.i.c, LocationServiceListener, HeadingProvider.HeadingListener {

		public final Context context;
		public long locationIntervalMs = defaultIntervalMs;
		public Location lastLocation;
		public float bearing;
		public boolean forceBearing;
		public v.c.a.e.i.c.a locationListener;
		public LocationService locationClient;
		public LocationServiceRequest locationRequest;

		public RotationTracker(@NonNull Context context) {
			// Keeps the application context so the tracker does not hold on to a shorter-lived
			// context.
			this.context = context.getApplicationContext();
		}

		@Override
		public void onHeadingChanged(float bearing, float tilt) {
			// Only the heading is stored if no fix has arrived yet, because dispatchLocation
			// returns early.
			this.bearing = bearing;

			dispatchLocation();
		}

		@Override
		public void onLocationError(LocationServiceListener.ErrorType error) {
		}

		@Override
		public void onLocationFound(LocationResult result) {
			if (result != null) {
				// Assumes every result is a SimpleLocationResult; any other type fails with
				// ClassCastException.
				Location location = ((SimpleLocationResult) result).location;

				if (location != null) {
					this.lastLocation = location;

					dispatchLocation();
				}
			}
		}

		@Override
		public void onTimeout() {
		}

		/**
		 * Receives the listener for dispatched locations. It then starts location updates every
		 * 1000 ms and heading updates at locationIntervalMs, and records in tracking whether
		 * heading registration succeeded.
		 */
		public void e(v.c.a.e.i.c.a listener) {
			this.locationListener = listener;

			this.locationClient = LocationServices.get(this.context);
			this.locationRequest = new LocationServiceRequest(this);
			this.locationRequest.interval = (int) rotationIntervalMs;
			this.locationClient.requestLocationUpdates(this.locationRequest);

			GoogleMapMyLocationMarkerRotationHelper.this.tracking = HeadingProvider.getInstance(this.context)
					.register(this, null, this.locationIntervalMs);

			if (!GoogleMapMyLocationMarkerRotationHelper.this.tracking) {
				// no heading updates available, so the custom location source is paused
				GoogleMapMyLocationMarkerRotationHelper.this.paused = true;
				// This is the helper's stop, which unregisters the heading listener and passes
				// null to googleMap.g.
				stop();
			}
		}

		public void f() {
			// Undoes e, and clearing locationListener means any later dispatch reaches no one.
			HeadingProvider.getInstance(this.context).unregister(this);

			if (this.locationClient != null) {
				this.locationClient.removeLocationUpdates(this.locationRequest);
			}

			this.locationClient = null;
			this.locationRequest = null;
			this.locationListener = null;
		}

		public final void dispatchLocation() {
			if (this.lastLocation == null) {
				return;
			}

			// Works on a copy so setting the bearing never changes lastLocation. Example: a fix
			// with bearing 90 and heading 120 is sent with 90 when forceBearing is false, and with
			// 120 when it is true.
			final Location location = new Location(this.lastLocation);

			// use the heading when forced or when the location carries no bearing
			if (this.forceBearing || !this.lastLocation.hasBearing()) {
				location.setBearing(this.bearing);
			}

			final v.c.a.e.i.c.a list = this.locationListener;
			if (list != null) {
				list.onLocationChanged(location);
			}
		}

	}
}
