/*
 * Reads positions from the platform LocationManager through its network and gps providers.
 * getLastLocation merges the two cached fixes into one and prefers the gps reading unless the
 * network reading is strictly newer. The two update methods return cold callback flows whose
 * producer blocks, LocationUpdatesLambda and LocationSettingsLambda, run afresh on each
 * collection. The locationManager field comes from LocationProvider and may be null, in which case
 * no provider is queried.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.location.LocationRequestCompat;

import app.clock.TimestampSource;
import app.dispatchers.DispatcherProvider;
import app.geocode.AddressLookup;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.journey.search.CoordinateLookup;
import app.linecolor.AppConfig;
import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.ThrowablesKt;
import logcat.LogcatKt;

public final class AndroidLocationSource extends LocationProvider {
   public final Context context;
   public final DispatcherProvider settings2;

   public AndroidLocationSource(Context context, DispatcherProvider settings, AppConfig appConfig, AddressLookup placeLookup, CoordinateLookup coordinateLookup, TimestampSource timestampSource, LocationPermissions locationPermissions2) {
      super(context, appConfig, placeLookup, coordinateLookup, timestampSource, locationPermissions2);
      this.context = context;
      this.settings2 = settings;
   }

   @Override
   public Context contextFor(LocationRepository repository) {
      // Returns the constructor's context whatever repository is passed.
      return this.context;
   }

   /**
    * Returns the chosen Location at once without suspending; the result is null when neither
    * provider yields a cached fix or both reads fail.
    */
   @Override
   public Object getLastLocation(Continuation<? super Location> continuation) {
      LogPriority level = LogPriority.DEBUG;
      Location gpsLocation = null;
      Location lastKnownNetworkLocation = null;

      // Each provider read is guarded on its own, so any Throwable from one side is logged at
      // DEBUG and turned into null without losing the other side's fix.
      try {
         LocationManager networkManager = this.locationManager;
         if (networkManager != null) {
            lastKnownNetworkLocation = networkManager.getLastKnownLocation("network");
         }
      } catch (Throwable e) {
         LogcatLogger logger = LogcatLogger.Companion.getLogger();
         if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), ThrowablesKt.asLog(e));
         }
         lastKnownNetworkLocation = null;
      }

      try {
         LocationManager gpsManager = this.locationManager;
         if (gpsManager != null) {
            gpsLocation = gpsManager.getLastKnownLocation("gps");
         }
      } catch (Throwable e) {
         LogcatLogger logger = LogcatLogger.Companion.getLogger();
         if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), ThrowablesKt.asLog(e));
         }
         gpsLocation = null;
      }

      boolean gpsIsNewer;
      if (gpsLocation != null) {
         long gpsTime = gpsLocation.getTime();
         long networkTime;
         // A missing network fix counts as time 0, so any gps fix wins against it.
         if (lastKnownNetworkLocation != null) {
            networkTime = lastKnownNetworkLocation.getTime();
         } else {
            networkTime = 0L;
         }

         // Ties go to gps: gps time 5000 against network 5000 returns the gps fix, while gps 4000
         // against network 5000 keeps the network fix.
         if (gpsTime >= networkTime) {
            gpsIsNewer = true;
         } else {
            gpsIsNewer = false;
         }

         if (gpsIsNewer) {
            lastKnownNetworkLocation = gpsLocation;
         }
      }

      return lastKnownNetworkLocation;
   }

   @Override
   public Flow<LocationOutcome> requestLocationUpdates(LocationRequestCompat locationRequest) {
      // Each collection runs a fresh producer block built from this source and the given request.
      return FlowKt.callbackFlow(new LocationUpdatesLambda(this, locationRequest));
   }

   @Override
   public Flow<LocationResolution> requestSingleUpdate(LocationRequestCompat locationRequest) {
      return FlowKt.callbackFlow(new LocationSettingsLambda(this));
   }
}
