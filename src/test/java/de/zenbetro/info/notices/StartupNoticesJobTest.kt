package de.zenbetro.info.notices

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import announcement.fetch.AnnouncementRepository
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.splash.SplashActivity
import host.TestHost
import host.settle
import host.waitFor
import host.component
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The start-up notices dialog: the general (broadcast-relevant) notices the app has not shown yet. */
@RunWith(RobolectricTestRunner::class)
class StartupNoticesJobTest {
    companion object {
        /** The stand-in's data with notice an-101 (the first) made general. */
        @JvmField @ClassRule val server = TestHost.server { data ->
            val notices = data.resolve("announcements.json")
            Files.writeString(notices, Files.readString(notices).replaceFirst("\"broadcastRelevant\": false", "\"broadcastRelevant\": true"))
        }
    }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val repository get() = component().provider16.get() as AnnouncementRepository

    /** The app's notices (kept for the run) are loaded again from the usual stand-in, which has no general one. */
    @After
    fun loadTheUsualNotices() {
        TestHost.server.stop()
        TestHost.server = StubServer.start(TestHost.server.port(), Path.of("stubs/server/data"))
        runBlocking { repository.load() }
    }

    /**
     * The start (splash, then the app) loads the notices; the general one is shown over home, and once
     * shown it is read: dismissed, home stays and the notice is not offered again.
     */
    @Test
    fun aGeneralNoticeIsShownAtStartOnce() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ActivityScenario.launch<AppActivity>(waitFor { shadowOf(splash).nextStartedActivity }).use { scenario ->
            lateinit var model: AppViewModel
            scenario.onActivity { model = ViewModelProvider(it)[AppViewModel::class.java] }
            compose.settle { model.currentRoute.value == "dialog/generalAnnouncements" }
            compose.onNode(hasText("Linie 5: Umleitung zwischen Rathaus und Hafen"), useUnmergedTree = true).assertExists()
            compose.onNode(hasTestTag("GeneralAnnouncementsDialog.background")).performSemanticsAction(SemanticsActions.OnClick)
            compose.settle { model.currentRoute.value == "home" }
            assertEquals(listOf("an-101"), runBlocking { repository.observeReadAnnouncements().first() }.map { it.privarelId })
            compose.settle { model.announcementsState.value.isEmpty() }
        }
    }
}
