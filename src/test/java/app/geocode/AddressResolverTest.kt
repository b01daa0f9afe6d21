/*
 * Gives Robolectric's shadow Geocoder one Address and checks that AddressResolver returns it for a
 * typed place. It then marks the geocoder as absent and checks that the lookup gives null.
 */
package app.geocode

import android.location.Address
import app.dispatchers.DefaultDispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowGeocoder
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressResolverTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun present() = ShadowGeocoder.setIsPresent(true)

    @Test
    fun aTypedPlaceResolvesThroughTheGeocoder() {
        val lookup: AddressLookup = AddressResolver(context, DefaultDispatcherProvider)
        val town = Address(Locale.GERMANY).apply { featureName = "Rathausmarkt"; latitude = 53.55; longitude = 9.99 }
        // The cast reaches the resolver's geocoder so that its shadow can be given the one address
        // to return.
        shadowOf((lookup as AddressResolver).geocoder).setFromLocation(listOf(town))

        assertEquals("Rathausmarkt", runBlocking { lookup.getAddress("Rathausmarkt") }?.featureName)
    }

    @Test
    fun withoutAGeocoderThereIsNoAddress() {
        ShadowGeocoder.setIsPresent(false)
        assertNull(runBlocking { AddressResolver(context, DefaultDispatcherProvider).getAddress("Rathausmarkt") })
    }
}
