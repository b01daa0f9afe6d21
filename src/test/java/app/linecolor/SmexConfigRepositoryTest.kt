/*
 * Reads line suggestions from the store's lineConfig_suggestions key. With nothing stored, or with
 * text that isn't a JSON array, it gives the nine default lines; with a JSON array it gives that
 * array.
 */
package app.linecolor

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import v4.StringPreferenceStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmexConfigRepositoryTest {
    private val store = StringPreferenceStore(ApplicationProvider.getApplicationContext(), "config")
    private val config = SmexConfigRepository(store, Moshi.Builder().build())

    @Test
    fun suggestionsComeFromRemoteConfigAndFallBackToTheDefaultLines() {
        val defaults = listOf("U1", "U2", "U3", "U4", "S1", "S2", "S3", "S5", "5")
        assertEquals(defaults, config.suggestions)
        // The next read already sees this write, so suggestions is taken from the store on each
        // read rather than cached.
        store.preferences.edit().putString("lineConfig_suggestions", "[\"X3\",\"6\"]").commit()
        assertEquals(listOf("X3", "6"), config.suggestions)
        store.preferences.edit().putString("lineConfig_suggestions", "not json").commit()
        assertEquals(defaults, config.suggestions)
    }
}
