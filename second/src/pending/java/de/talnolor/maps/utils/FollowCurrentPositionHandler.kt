/*
 * Keeps the map camera on the device's position while following is active and undoes the mode when
 * it ends. Location fixes arrive through a request; while following, each fix accurate enough
 * zooms the camera to it at zoom 20 and tilt 90, using the last bearing stored by the compass
 * listener. Inaccurate fixes lasting 7 seconds, a disconnected location service, or a pause of the
 * lifecycle owner all end the mode through stopFollowing, which reports the change, recentres,
 * detaches the request and compass listeners and restores route width and bearing mode. A pause
 * also marks the next resume to recentre once.
 */
package de.talnolor.maps.utils

import android.content.Context
import android.hardware.SensorManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.core.animation.RouteAnimations
import app.core.config.AppConfig
import app.core.location.Compass
import app.core.location.LocationFix
import app.core.location.LocationServiceListener
import app.core.location.request.LocationRequest
import app.core.map.camera.BearingUpdateMode
import app.core.map.camera.ZoomPositionBuilder
import app.core.map.shapes.RouteLine
import app.core.tariff.format.TariffTextFormatter
import de.talnolor.app.MainConfig
import de.talnolor.common.R
import de.talnolor.map.viewmodel.MapViewModel

internal class FollowCurrentPositionHandler(
	private val mapViewModel: MapViewModel,
	private val lifecycleOwner: LifecycleOwner,
	private val context: Context,
	private val route: RouteLine?,
	private val recenterCamera: () -> Unit,
	private val followingStateChange: (Boolean) -> Unit,
) {

	companion object {
		/**
		 * Held in the companion, so it is read once for all instances; the default is 50.
		 */
		private val maxQuickWalkAccuracy = MainConfig.instance.settings
			.getInt("QUICK_WALK_BUTTON_FLYOUT_MAX_ACCURACY", 50)
	}

	/**
	 * Gates the compass dialog and is cleared once it shows, so it appears at most once until set
	 * again.
	 */
	private var compassWarningPending = false
	private var recenterOnResume = false
	/**
	 * Time in ms of the first inaccurate fix in the current streak, null while fixes are accurate.
	 */
	private var inaccurateSince: Long? = null
	private var following = false
	private var bearing = 0f
	private val routeWidth = context.resources.getDimension(R.dimen.haf_map_route_width)
	private val routeWidthInFollowMode = context.resources.getDimension(R.dimen.haf_map_route_width_in_follow_mode)
	private val animationDuration = context.resources.getInteger(de.talnolor.android.R.integer.haf_map_animation_duration).toLong()

	private val compassListener = Compass.AccuracyListener { status ->
		// Warn once when the compass reports no contact, unreliable or low accuracy
		if (compassWarningPending &&
			(status == SensorManager.SENSOR_STATUS_NO_CONTACT ||
					status == SensorManager.SENSOR_STATUS_UNRELIABLE ||
					status == SensorManager.SENSOR_STATUS_ACCURACY_LOW)) {
			AlertDialog.Builder(context)
				.setMessage(R.string.haf_low_compass_accuracy)
				.setPositiveButton(de.talnolor.android.R.string.haf_ok) { dialog, _ -> dialog.dismiss() }
				.show()
			compassWarningPending = false
		}
	}

	private val lifecycleObserver = object : LifecycleObserver {

		@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
		fun onPause() {
			// Set whether or not following was active, so every resume after a pause recentres
			// once.
			recenterOnResume = true
			stopFollowing()
		}

		@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
		fun onResume() {
			if (recenterOnResume) {
				recenterOnResume = false
				recenterCamera()
			}
		}

		@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
		fun onDestroy() {
			// The observer removes itself, so the lifecycle no longer holds this handler.
			lifecycleOwner.lifecycle.removeObserver(this)
		}
	}

	private val bearingListener = Compass.BearingListener { newBearing, _ ->
		bearing = newBearing
	}

	private val locationSource = LocationRequest(object : LocationServiceListener {

		override fun onStatusChanged(status: LocationServiceListener.Status?) {
			if (status == LocationServiceListener.Status.SERVICE_DISCONNECTED) {
				stopFollowing()
			}
		}

		override fun onTimeout() {
		}

		override fun onLocationChanged(location: LocationFix?) {
			if (location == null) {
				return
			}
			if (!following) {
				return
			}
			// Equal counts as accurate: with the default, accuracy 50 passes and 51 does not.
			if (location.getAccuracy() <= maxQuickWalkAccuracy) {
				inaccurateSince = null
				val camera = ZoomPositionBuilder()
				camera.positions = arrayOf(location.getGeoPoint())
				camera.bearing(bearing)
				camera.animated(true)
				camera.zoom = 20f
				camera.tilt(90f)
				mapViewModel.zoom(camera)
			} else {
				// Stop following once inaccurate positions persist for 7 seconds
				if (inaccurateSince == null) {
					inaccurateSince = System.currentTimeMillis()
				} else if (System.currentTimeMillis() - inaccurateSince!! >= 7_000) {
					stopFollowing()
					mapViewModel.postMessage(R.string.haf_location_not_accurate_enough_for_quick_walk)
				}

			}
		}
	}).apply { priority = 100 }

	/**
	 * Does nothing unless following, so repeated triggers from pause, disconnect or inaccuracy run
	 * the teardown only once.
	 */
	private fun stopFollowing() {
		if (following) {
			following = false
			inaccurateSince = null
			followingStateChange(false)

			recenterCamera()

			TariffTextFormatter.getLocationService(context).removeRequest(locationSource)

			mapViewModel.setBearingUpdateMode(BearingUpdateMode.REGULAR)

			Compass.getInstance(context).removeBearingListener(bearingListener)

			Compass.getInstance(context).accuracyListeners.remove(compassListener)

			if (route != null) {
				// Animates the route back from its follow-mode width to its normal width.
				RouteAnimations.animateRouteWidth(route, routeWidthInFollowMode, routeWidth, animationDuration)
			}
			if (AppConfig.instance.getBoolean("QUICK_WALK_CUSTOM_POSITION_MARKER", true)) {
				mapViewModel.setAlternativeMyLocationIcon(0, 0)
			}
		}
	}

	init {
		// Registered at construction, so pause, resume and destroy handling covers the handler's
		// whole lifetime.
		lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
	}
}
