/*
 * Checks a cold start. Robolectric builds the manifest's application, and the test launches
 * SplashActivity. waitFor then polls until the splash has started AppActivity and finished itself,
 * while the class rule's server runs for the whole class.
 */
package de.zenbetro.info

import de.zenbetro.info.splash.SplashActivity
import host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The program starts as Android starts it: the manifest's App, then the launcher's SplashActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @Test
    fun splashLoadsThenOpensTheAppActivity() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the start-up load talks to the stand-in server on background threads
        val started = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(AppActivity::class.java.name, started.component?.className)
        assertTrue(splash.isFinishing)
    }

    private fun <T : Any> waitFor(timeoutMillis: Long = 20_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            // Runs the main looper's queued work before each read, so results posted back from
            // background threads can start the next activity.
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(50)
        }
        // Reached only when value stayed null for the whole timeout: with the default, about 400
        // polls over 20_000 ms.
        throw AssertionError("nothing after $timeoutMillis ms")
    }
}
