package routesearch

import app.di3.ConfigHolder as DataModule
import app.config.SingletonLambda
import app.modules.ConfigKey
import app.settings5.SettingsStore
import kmm.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import co.touchlab.kermit.Logger as LogSettings
import co.touchlab.kermit.StaticConfig
import co.touchlab.kermit.platformLogWriter
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.alarm.LantaTroRepository as RemoteService

/**
 * Builds the Koin module; the string values are bound under named keys and must be looked up with
 * the same ConfigKey.
 */
internal fun configModule(
    environment: Environment,
    dataModule: DataModule,
    privarelUser: String,
    privarelPassword: String,
    mosaicId: String,
    mosaicSecret: String,
    userAgent: String,
): Module {
    // Logging is always switched off for this module.
    val logging = false
    // Each single is created once per Koin container and then shared by every caller.
    return module {
        single { dataModule }
        single { RemoteService() }
        single { environment }
        single(named(ConfigKey.PRIVAREL_USER)) { privarelUser }
        single(named(ConfigKey.PRIVAREL_PASSWORD)) { privarelPassword }
        // LogSettings and the named logging flag both take the same value, so they never disagree:
        // with logging off the shared module's Kermit logger has no writer.
        single { LogSettings(StaticConfig(logWriterList = if (logging) listOf(platformLogWriter()) else emptyList())) }
        single(named(ConfigKey.LOGGING)) { logging }
        // SupervisorJob keeps one failed child coroutine from cancelling the rest of this shared
        // scope.
        single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
        single(named(ConfigKey.MOSAIC_ID)) { mosaicId }
        single(named(ConfigKey.MOSAIC_SECRET)) { mosaicSecret }
        single(named(ConfigKey.DISTURBANCE_ALARM_APP_ID)) { "YOUR_DISTURBANCE_ALARM_APP_ID" }
        single(named(ConfigKey.DISTURBANCE_ALARM_SUBSCRIBER_REFERENCE)) { "YOUR_SUBSCRIBER_REFERENCE" }
        single(named(ConfigKey.USER_AGENT)) { userAgent }
        // The shared module's settings (SingletonLambda 12): its start-up load, route updates and
        // disturbance alarms read them, whichever of its modules are loaded.
        single { SingletonLambda.settingsStore(this, it) as SettingsStore }
    }
}
