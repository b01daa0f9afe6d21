package app.announcements.list

import android.os.Looper
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import app.compose2.LoadingHostState
import app.screen.lambdas.SelectionDialogState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnouncementErrorCollectorTest {
    /** While a line's station sequences load, the loading indicator is up (show() waits) until it is hidden. */
    @Test
    fun theLoaderShowsWhileLoading() = runBlocking {
        val loading = LoadingHostState()
        val state = mutableStateOf<AnnouncementsResult>(LoadingResult.INSTANCE)
        val job = launch {
            AnnouncementErrorCollector(RuntimeEnvironment.getApplication(), SnackbarHostState(), { _, _ -> }, SelectionDialogState(), loading, state)(this)
        }
        yield()
        assertTrue(job.isActive)
        loading.hide()
        job.join()
        // Runs Compose's queued apply notification for the writes above, which later Compose tests wait for.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
