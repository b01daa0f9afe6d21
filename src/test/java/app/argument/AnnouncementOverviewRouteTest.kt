/*
 * Builds the announcement overview route with showAllAnnouncements true, writes its arguments
 * bundle into a Parcel and reads it back, then checks the route string and the flag stored under
 * the key "argument".
 */
package app.argument

import android.os.Bundle
import android.os.Parcel
import de.zenbetro.info.navigation.argument.AnnouncementOverviewArgument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The route's bundle survives a parcel trip, as the navigation back stack saves and restores it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnouncementOverviewRouteTest {
    @Test
    fun argumentSurvivesParcel() {
        val route = AnnouncementOverviewRoute(AnnouncementOverviewArgument(true))
        assertEquals("announcement/overview", route.route)

        val parcel = Parcel.obtain()
        parcel.writeBundle(route.arguments)
        parcel.setDataPosition(0)
        // The argument class's loader lets the restored bundle unparcel the custom type when it is
        // read.
        val restored = parcel.readBundle(AnnouncementOverviewArgument::class.java.classLoader)!!
        parcel.recycle()

        // Bundle.get is deprecated in favour of typed getters, hence the suppression.
        @Suppress("DEPRECATION")
        val argument = restored.get("argument") as AnnouncementOverviewArgument
        assertTrue(argument.showAllAnnouncements)
    }
}
