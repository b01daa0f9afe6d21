/*
 * Sets up the process-wide application object. Hilt injects every collaborator as a dagger Lazy,
 * so none is built until onCreate or a framework callback asks for it. WorkManager and Coil pull
 * their worker factory and image loader through the Configuration.Provider and ImageLoaderFactory
 * hooks. onCreate gathers the backend environment, credentials and user agent, and swaps the Koin
 * app module for one configured with them. It then runs the appearance, notification-channel,
 * ticketing and activity-tracker setup, and registers the process lifecycle observer last.
 */
package de.zenbetro.info

import android.app.Application
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.startup.AppLifecycleObserver
import app.startup.GeneratedApplication
import buildinfo.BuildConfigVariant
import buildinfo.BuildType
import com.google.android.play.core.splitcompat.SplitCompat as ArResourcesBase
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import de.zenbetro.info.common.secret.Secrets
import javax.inject.Inject
import kmm.Environment
import app.di3.ConfigHolder as KmmConfig
import app.modules.AppContainer
import app.modules.ModuleRegistry
import routesearch.configModule
import logcat.AndroidLogcatLogger
import logcat.LogcatLogger
import app.lifecycle2.StateHolder
import app.notification2.NotificationChannels
import org.koin.android.ext.koin.androidContext
import app.lifecycle3.ActivityTracker as ActivityLifecycleScope
import app.tracking.TicketRepositoryBase
import alarm.AlarmManagerScheduler
import alarm.NotificationScheduler
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.disturbance.LantaTroRepository
import app.settings.SettingsStore
import app.subscription.AidaSubscriptionRepository
import app.work.scheduling.DelayedSyncScheduler
import app.ui.event.Analytics
import coil.ImageLoader
import coil.ImageLoaderFactory

@HiltAndroidApp
class App : GeneratedApplication(), Configuration.Provider, ImageLoaderFactory {
    /**
     * Reset once per process start in onCreate, after the Koin modules are in place.
     */
    @Inject
    lateinit var activityLifecycleScope: Lazy<ActivityLifecycleScope>

    /**
     * Only resolved when WorkManager reads workManagerConfiguration, so it must not be read before
     * Hilt has injected this field.
     */
    @Inject
    lateinit var workerFactory: Lazy<HiltWorkerFactory>

    /**
     * Handed unchanged to configModule as the shared configuration.
     */
    @Inject
    lateinit var kmmConfig: Lazy<KmmConfig>

    /**
     * Passed to configModule as its last argument, so every client built from that module gets
     * this agent.
     */
    @Inject
    lateinit var userAgent: Lazy<String>

    /**
     * Its Tickeos setup runs in onCreate, after the notification channels exist.
     */
    @Inject
    lateinit var ticketing: Lazy<TicketRepositoryBase>

    @Inject
    lateinit var notificationChannels: Lazy<NotificationChannels>

    /**
     * Used only through setupAppearance, which runs before channels, ticketing and the lifecycle
     * observer.
     */
    @Inject
    lateinit var eosNightModeFix: Lazy<StateHolder>

    /** Read by the process lifecycle observer and the start-up collectors (AppLifecycleObserver, AlarmPreferenceUpdater). */
    @Inject
    lateinit var settings: Lazy<SettingsStore>

    @Inject
    lateinit var aidaSubscriptionRepository: Lazy<AidaSubscriptionRepository>

    /** Schedules the delayed subscription sync each time the active subscriptions change (SubscriptionCollector). */
    @Inject
    lateinit var aidaSubscriptionSyncWork: Lazy<DelayedSyncScheduler>

    @Inject
    lateinit var analytics: Lazy<Analytics>

    @Inject
    lateinit var bookmarkedConnectionRepository: Lazy<BookmarkedConnectionRepository>

    @Inject
    lateinit var bookmarkedConnectionNotificationAlarmScheduler: Lazy<NotificationScheduler>

    @Inject
    lateinit var lantaTroRepository: Lazy<LantaTroRepository>

    /** The WorkManager that BookmarkedConnectionsWorkObserver enqueues the realtime update on. */
    @Inject
    lateinit var bookmarkedConnectionsUpdateWork: Lazy<AlarmManagerScheduler>

    /** The image loader with the app's own fetchers (line badges, transport icons): Coil's loader for every image. */
    @Inject
    lateinit var imageLoader: Lazy<ImageLoader>

    /**
     * Installs SplitCompat (the feature splits' code and resources) as soon as a base context exists, before any component reads
     * resources. A null base is skipped.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        if (base != null) {
            ArResourcesBase.install(base)
        }
    }

    /**
     * A new Configuration is built on each read. The Hilt worker factory is what lets WorkManager
     * construct workers whose dependencies are injected.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory.get())
            .build()

    /**
     * Returns the injected loader instead of building one, so Coil's default loader is the same
     * instance other code can receive by injection.
     */
    override fun newImageLoader(): ImageLoader = imageLoader.get()

    override fun onCreate() {
        // For a Hilt application, field injection happens in super.onCreate, so every Lazy field
        // below is usable only after this call.
        super.onCreate()
        // The isInstalled guard means the logger is installed at most once per process, and only
        // the DEBUG and INHOUSE build types get the Android logcat backend.
        if (!LogcatLogger.isInstalled) {
            val buildType = BuildType.RELEASE
            if (buildType == BuildType.DEBUG || buildType == BuildType.INHOUSE) {
                LogcatLogger.install(AndroidLogcatLogger())
            }
        }
        val config = kmmConfig.get()
        // Both the user and the password are derived from the same API key.
        val privarelUser = Secrets.getPrivarelUser(Secrets.apiKey())
        val privarelPassword = Secrets.getPrivarelPassword(Secrets.apiKey())
        // PRELIVE shares the LIVE backend, and only STAGE is sent to the QA environment.
        val environment = when (BuildConfigVariant.LIVE) {
            BuildConfigVariant.PRELIVE,
            BuildConfigVariant.LIVE,
            -> {
                Environment.LIVE
            }

            BuildConfigVariant.STAGE -> {
                Environment.QA
            }
        }
        val mosaicClientId = Secrets.getMosaicClientId(Secrets.apiKey())
        // Unlike the other credentials, the client secret is read without the API key.
        val mosaicSecret = Secrets.getMosaicClientSecret()
        val agent = userAgent.get()

        // Replaces the shared module with one built from this app's configuration
        val koinApplication = AppContainer.koinApplication
        // The Android context is attached before the modules are loaded, so definitions that need
        // a Context can resolve it.
        koinApplication.androidContext(this)
        // The registered app module is unloaded before configModule is loaded. Koin then resolves
        // those definitions from the environment, credentials and agent gathered above.
        koinApplication.koin.unloadModules(listOf(ModuleRegistry.app))
        koinApplication.modules(
                configModule(
                    environment,
                    config,
                    privarelUser,
                    privarelPassword,
                    mosaicClientId,
                    mosaicSecret,
                    agent,
                ),
        )
        setupAppearance()
        notificationChannels.get().createNotificationChannels()
        ticketing.get().setupTickeos()
        activityLifecycleScope.get().reset()
        // Added last, so the observer only receives process start and stop events once all the
        // setup above has run.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    private fun setupAppearance() {
        eosNightModeFix.get().setup()
    }
}
