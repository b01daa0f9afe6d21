package station

import android.Manifest
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import app.startup.AppComponent
import de.zenbetro.info.App
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the station jobs' tests set up before AppActivity starts: a user past the onboarding, the device's location. */
object StationHost {
    /** A user who went through the onboarding once (the app's no-backup settings hold the flag). */
    fun onboarded() = before {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        (component.provider5.get() as SharedPreferences).edit().putBoolean("key_onboarding_completed", true).commit()
    }

    /** The device stands at [latitude], [longitude] with its location service on; [granted]: the app may read it. */
    fun located(latitude: Double, longitude: Double, granted: Boolean = true) = before {
        val app = RuntimeEnvironment.getApplication()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(true)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = 10f
            it.time = System.currentTimeMillis()
        })
    }

    private fun before(block: () -> Unit) = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                block()
                base.evaluate()
            }
        }
    }
}
