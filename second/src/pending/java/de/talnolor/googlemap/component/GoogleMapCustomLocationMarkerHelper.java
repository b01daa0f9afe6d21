/*
 * Draws a custom bitmap marker and an accuracyCircle overlay in the given color, and moves both
 * from the rotation tracker inherited from GoogleMapMyLocationMarkerRotationHelper. start creates
 * the two overlays once at 0,0, then subscribes to the tracker so that each dispatched location
 * updates them. stop removes the subscription and both overlays and clears the fields, so a later
 * start builds them again. Mode changes are ignored, so the marker looks the same in every mode.
 */
package de.talnolor.googlemap.component;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.RemoteException;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.model.LatLng;

import common.app.feature.map.MapLocationMode;
import common.app.maps.listener.OnLocationChangedAdapter;

import t.a.b.b.g.h_2;

import v.c.a.e.i.b;
import v.c.a.e.i.j.d;
import v.c.a.e.i.j.e;
import v.c.a.e.i.j.j;
import v.c.a.e.i.j.o;

public final class GoogleMapCustomLocationMarkerHelper extends
		GoogleMapMyLocationMarkerRotationHelper {

	public final Bitmap icon;
	public final int color;
	public j locationMarker;
	public d accuracyCircle;
	public static final int DEFAULT_INDEX = 0;


	public GoogleMapCustomLocationMarkerHelper(final Bitmap icon, @ColorInt final int color) {
		super();
		this.icon = icon;
		this.color = color;
	}

	@SuppressLint("MissingPermission")
	@Override
	public void start() {

		// A non-null marker means start already ran without a stop in between, and running again
		// would create duplicate overlays.
		if (this.locationMarker != null) {
			return;
		}

		final b googlemap = this.googleMap;

		googlemap.i(false);

		final v.c.a.e.i.j.k markeroptions = new v.c.a.e.i.j.k();
		markeroptions.d = h_2.R(this.icon);
		markeroptions.e = 0.5f;
		markeroptions.f = 0.5f;
		markeroptions.i = true;
		markeroptions.n = 10000.0f;
		markeroptions.a(new LatLng(0d, 0d));
		markeroptions.h = false;

		this.locationMarker = googlemap.a(markeroptions);

		final e circleopt = new e();
		// Same RGB as color with alpha forced to 50 of 255, e.g. 0xFFFF0000 becomes 0x32FF0000.
		circleopt.e = ColorUtils.setAlphaComponent(this.color, 50);
		circleopt.c = 2.5f;
		circleopt.d = this.color;
		circleopt.f = 10001.0f;
		circleopt.a = new LatLng(0d, 0d);
		circleopt.g = false;

		try {
			this.accuracyCircle = new d(googlemap.a.U(circleopt));
		} catch (RemoteException remoteException) {
			throw new o(remoteException);
		}

		// Forcing the bearing makes every dispatched location carry the latest heading instead of
		// the fix's own bearing.
		final RotationTracker tracker = this.rotationTracker;
		if (tracker != null) {
			tracker.forceBearing = true;
		}

		if (this.rotationTracker != null) {
			this.rotationTracker.e(new OnLocationChangedAdapter(location -> {
				onLocationUpdate((Location) location);
				return y.o.a;
			}));
		}
	}

	/**
	 * Runs for each location the tracker dispatches, and that copy already carries the chosen
	 * bearing. The marker gets the new LatLng and getBearing. accuracyCircle gets the same LatLng
	 * and getAccuracy and is made visible.
	 */
	private void onLocationUpdate(Location location) {
		final LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());

		final j loc = this.locationMarker;
		if (loc != null) {
			loc.d(latlng);
			loc.e(location.getBearing());
			loc.f(true);
		}

		final d accuracy = this.accuracyCircle;
		if (accuracy != null) {
			try {
				accuracy.a.b1(latlng);
			} catch (RemoteException remoteException) {
				throw new o(remoteException);
			}
			try {
				accuracy.a.X0(location.getAccuracy());
			} catch (RemoteException remoteException) {
				throw new o(remoteException);
			}
			try {
				accuracy.a.setVisible(true);
			} catch (RemoteException remoteException) {
				throw new o(remoteException);
			}
		}
	}

	@SuppressLint("MissingPermission")
	@Override
	public void stop() {
		// Without a context, or without fine location granted, the map call is skipped.
		if (this.context != null) {
			if (this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
					== PackageManager.PERMISSION_GRANTED) {
				final b googlemap = this.googleMap;
				googlemap.i(true);
			}
		}

		if (this.rotationTracker != null) {
			this.rotationTracker.f();
		}

		final j locationMarker = this.locationMarker;
		if (locationMarker != null) {
			locationMarker.a();
		}
		// Clearing both fields lets the next start pass its guard and build fresh overlays.
		this.locationMarker = null;

		final d accuracyCircle = this.accuracyCircle;
		if (accuracyCircle != null) {
			accuracyCircle.a();
		}
		this.accuracyCircle = null;
	}

	@Override
	public void onModeChanged(final MapLocationMode mode) {
		// the custom marker does not depend on the mode
	}
}
