/*
 * Supplies the Google Play variant of the platform kit. It gives store link prefixes, a location
 * service that exists only when Play Services reports success, a readable Play Services version
 * string and a way to open this app's own store page.
 */
package de.talnolor.platform

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.shared.location.LocationService
import app.shared.platform.GoogleLocationService
import app.shared.platform.Platform
import app.shared.platform.PlatformKit
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

private const val PLAY_SERVICES_SUCCESS = ConnectionResult.SUCCESS

class PlatformKitImpl : PlatformKit() {

    override val platform = Platform.GOOGLE
    /**
     * Both store prefixes end at "id=" and are incomplete until an application id is appended.
     */
    override val storeAppUrl = "market://details?id="
    override val storeWebUrl = "https://play.google.com/store/apps/details?id="
    override val locationServiceErrorMessageId = R.string.haf_error_current_position_show_settings
    /**
     * Returns null, rather than a service, whenever the availability check gives any result other
     * than success.
     */
    override fun getLocationService(context: Context): LocationService? =
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == PLAY_SERVICES_SUCCESS) GoogleLocationService.getInstance(context.applicationContext) else null

    override fun getServicesVersion(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo("com.google.android.gms", 0)
            // Joins the version name and code, so name 21.0 with code 210 yields "21.0 (Code:
            // 210)"; an uninstalled package yields "missing" instead.
            packageInfo.versionName + " (Code: " + packageInfo.versionCode + ")"
        } catch (e: PackageManager.NameNotFoundException) {
            "missing"
        }
    }

    override fun getServicesVersionPrefix(context: Context, withPrefix: Boolean): String {
        return getLocalizedString(context, R.string.haf_settings_info_play_services, withPrefix)
    }

    override fun openStoreReview(activity: Activity) {
        // Uses the activity's own package, so the store page shown is always this app's.
        val packageName = activity.packageName
        openStoreForApp(activity, packageName, true)
    }
}
