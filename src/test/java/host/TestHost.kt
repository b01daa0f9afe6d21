package host

import android.Manifest
import android.content.ContentProvider
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.clock.StepDefaults
import app.clock.TimestampSource
import app.journey.search.CoordinateLookup
import app.modules.AppContainer
import app.route.mode.SuccessResult
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import app.startup.AppComponent
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.App
import de.zenbetro.info.AppViewModel
import de.rendavia.mticket.services.resources.ResourceService
import de.rendavia.mticket.services.sync.manifest.ManifestSyncService
import de.rendavia.mticket.services.sync.tickets.TicketDownloadService
import de.rendavia.mticket.services.sync.tickets.TicketSyncService
import endpoint.ServerSetting
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption.REPLACE_EXISTING
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import stubserver.StubServer

/**
 * What a test needs before the real App is created: the stand-in server, the settings that point the app
 * at it (its base URLs, the shop backend) and the app's secrets (stubs/secrets: the stand-in's
 * credentials), and the host's key store. Call from a @BeforeClass (or take [server]), as App.onCreate runs before @Before.
 */
object TestHost {
    lateinit var server: StubServer

    /**
     * The port of the run's first stand-in, taken again by the next: the app's shared (Koin) container
     * lives as long as the run, and the clients it made at its first start keep that base URL.
     */
    private var port = 0

    fun start(data: Path = Path.of("stubs/server/data")): StubServer {
        HostKeyStore.install()
        server = StubServer.start(port, data)
        port = server.port()
        val settings = mapOf(
            ServerSetting.PROPERTY to server.baseUrl(),
            "mticket.backend.url" to server.baseUrl() + "/shop/",
            "transit.ticketKey" to server.ticketPublicKey(),
            "secrets.privarelUser" to "transit-app",
            "secrets.privarelPassword" to "stand-in-password",
            "secrets.mosaicClientId" to "transit-app",
            "secrets.mosaicClientSecretProduction" to "stand-in-secret",
            "secrets.eosIdentifierLive" to "transit",
            "secrets.eosClientLive" to "transit-app",
            "secrets.eosApiLive" to "app-key",
            "secrets.adjustAppToken" to "transitapp00",
            "secrets.adjustAppSecret" to "1,2,3,4,5",
            "secrets.mapboxAccessToken" to "stand-in-token",
            "secrets.mapboxStyle" to "mapbox://styles/stand-in/light",
            "secrets.mapboxStyleDark" to "mapbox://styles/stand-in/dark",
        )
        settings.forEach { (name, value) -> System.setProperty(name, value) }
        return server
    }

    fun stop() {
        server.stop()
        System.clearProperty(ServerSetting.PROPERTY)
        System.clearProperty("transit.ticketKey")
    }

    /**
     * A job test's host, as its class rule (`companion object { @JvmField @ClassRule val server = TestHost.server() }`):
     * the stand-in server from before the class's first App to after its last ([start], [stop]), serving a copy of
     * its data set changed by [edit] when one is given. The JVM's uncaught-exception handler is restored after the class.
     */
    fun server(edit: ((Path) -> Unit)? = null): TestRule = object : ExternalResource() {
        var uncaught: Thread.UncaughtExceptionHandler? = null
        val copy = edit?.let { Files.createTempDirectory("stand-in-data") }

        override fun before() {
            uncaught = Thread.getDefaultUncaughtExceptionHandler()
            val data = Path.of("stubs/server/data")
            if (copy != null) {
                Files.walk(data).forEach { Files.copy(it, copy.resolve(data.relativize(it).toString()), REPLACE_EXISTING) }
                edit!!(copy)
            }
            start(copy ?: data)
        }

        override fun after() {
            stop()
            copy?.toFile()?.deleteRecursively()
            Thread.setDefaultUncaughtExceptionHandler(uncaught)
        }
    }

    /** The rules before a job test's activity rule: [providers], then, unless [onboarded] is false, [onboarded]. */
    fun app(onboarded: Boolean = true): TestRule = if (onboarded) RuleChain.outerRule(providers()).around(this.onboarded()) else providers()

    /**
     * What Android does when it starts the process and Robolectric leaves out: the manifest's content
     * providers (Firebase's, androidx.startup's) are installed, the system's network time is the time
     * of day (Robolectric's clock starts at zero) and its network reaches the internet (Robolectric's lacks
     * that capability, so the app took itself for offline). A rule, to come before an activity's rule.
     */
    fun providers() = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.currentNetworkTimeClock().millis()))
                val app = RuntimeEnvironment.getApplication()
                val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
                val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
                shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
                val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
                app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                    @Suppress("UNCHECKED_CAST")
                    Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
                }
                // Crashlytics' handler (Firebase's provider sets it up) ends the process after a crash, as on a
                // device; here the process is the JVM of every test after this one, so a stray exception is printed
                Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
                try {
                    base.evaluate()
                } finally {
                    shopSyncsEnded()
                    endProcess()
                }
            }
        }
    }

    /**
     * The shop's syncs (a thread each, started with the app) end before the test does: the host's reset between tests
     * drops the preference writes they leave queued, and a sync whose commit waits on one never ends, nor starts again.
     */
    private fun shopSyncsEnded() {
        val end = System.currentTimeMillis() + 20_000
        while ((ManifestSyncService.isRunning(null) || TicketSyncService.isRunning(null) || TicketDownloadService.isRunning(null) ||
                ResourceService.isWorking()) && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /**
     * The process ends with the test: the next test's App starts a process lifecycle of its own, and
     * androidx.startup's initializers (the process lifecycle's among them) run again for it. The coroutine scope of
     * the app's shared (Koin) container, made anew at each App's start, ends too: the disturbance-alarm repositories
     * of earlier Apps went on querying the alarm store (which the container keeps) at each change in later tests.
     */
    private fun endProcess() {
        AppContainer.koinApplication.koin.get<CoroutineScope>().cancel()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val process = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("registry").set(process, LifecycleRegistry(process))
        field("startedCounter").setInt(process, 0)
        field("resumedCounter").setInt(process, 0)
        field("pauseSent").setBoolean(process, true)
        field("stopSent").setBoolean(process, true)
    }

    /** A user who went through the onboarding once (the app's no-backup settings hold the flag). A rule, after [providers]. */
    fun onboarded() = before {
        (component().provider5.get() as SharedPreferences).edit().putBoolean("key_onboarding_completed", true).commit()
    }

    /**
     * The device stands at [latitude], [longitude] with its location service on; [granted]: the app may read it.
     * The app reads the permission once (location.PermissionChecker) and again on a permission or settings
     * result; after another test in the JVM it has read it in App.onCreate, before this rule (the process
     * lifecycle outlives the App), so a job that needs the location asks for it as a user does.
     */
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

    /**
     * The device's push token, as Firebase Messaging keeps it once Play services handed it out (its token
     * store, made anew for this app: the token of the app's sender id for this app version). Firebase's
     * registration can't be had on this host; on a device the token comes from there.
     */
    fun deviceToken(token: String) {
        val firebase = FirebaseApp.getInstance()
        val context = firebase.applicationContext
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }.invoke(null, context)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", firebase.options.gcmSenderId, token, version)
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

/** Clicks the first node [matcher] finds, once it shows (within 10 s), and lets the app settle. */
fun ComposeTestRule.clickWhenShown(matcher: SemanticsMatcher) {
    waitUntil(10_000) { onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(matcher, useUnmergedTree = true)[0].performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}

/** The node with [tag] that the screen places: a header's copies that a layout only measures (route/result's) are composed, never placed. */
fun ComposeTestRule.onPlacedNodeWithTag(tag: String) = onNode(hasTestTag(tag) and SemanticsMatcher("is placed") { it.layoutInfo.isPlaced })

/** Waits (generously: the start's loads come first) until a node matching [matcher] shows. */
fun ComposeTestRule.waitShown(matcher: SemanticsMatcher) =
    waitUntil(40_000) { onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

/** Waits for [condition], the composition's clock and the main looper running on (compose's waitUntil runs only the first). */
fun ComposeTestRule.settle(condition: () -> Boolean) =
    waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

/** The first non-null [value], the main looper running on meanwhile (within 20 s of real time). */
fun <T : Any> waitFor(value: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing after 20 s")
}

/** The running App's generated component: the parts it built, through its providers. */
fun component() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

/** Bookmarks the stand-in's first connection from [from] to [to] [leaving] from now (two hours) that [pick] takes, as route detail's bookmark does. */
fun bookmarkConnection(from: String = "Rathaus", to: String = "Flughafen", leaving: Duration = Duration.ofHours(2), pick: (Schedule) -> Boolean = { true }) = runBlocking {
    val planner = component().provider30.get() as CoordinateLookup
    val now = (component().provider14.get() as TimestampSource).toLocalDateTime()
    val found = planner.getRoute(planner.searchLocations(from).first(), planner.searchLocations(to).first { it.name == to }, null, now.plus(leaving), true, null)
    val info = StepDefaults.createScheduleInfo((found as SuccessResult).route.schedules.first(pick), now, emptySet())
    (component().provider8.get() as BookmarkedConnectionRepository).saveConnection(info, null, true, emptySet())
    info
}

/** The route the app shows (AppViewModel.currentRoute). */
fun AndroidComposeTestRule<*, *>.currentRoute() = ViewModelProvider(activity)[AppViewModel::class.java].currentRoute.value

/** Types [query] into the place search's first open field and taps the first place suggested for it (within 15 s). */
fun ComposeTestRule.pickPlace(query: String) {
    onAllNodes(hasSetTextAction())[0].performTextInput(query)
    val item = hasTestTag("PlaceItem.tap") and hasText(query, substring = true)
    waitUntil(15_000) { onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(item).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}

/** Searches from home's connection search from [from] (the start takes it) to [to]: route/result opens and lists connections. */
fun AndroidComposeTestRule<*, *>.searchRoute(from: String, to: String) {
    onNodeWithText(activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
    pickPlace(from)
    // the start holds it (its suggestions may stay: earlier searches list it among the recent ones)
    val start = hasContentDescription(activity.getString(R.string.a11y_start_input)) and hasText(from, substring = true) and !hasSetTextAction()
    waitUntil(15_000) { onAllNodes(start, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    pickPlace(to)
    waitUntil(10_000) { currentRoute() == "route/result" }
    waitUntil(10_000) { onAllNodes(hasTestTag("Schedule.semantics")).fetchSemanticsNodes().isNotEmpty() }
}
