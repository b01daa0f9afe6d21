package app.modules

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import station.detail.LambdaDispatcher

/**
 * The shared module's own Koin, apart from any global Koin: it starts with [ModuleRegistry.app]
 * (whose definitions fail until the library is initialised), and App swaps in the module built from
 * the app's configuration.
 */
object AppContainer {
    val koinApplication: KoinApplication = koinApplication { LambdaDispatcher.koinAppSetup(this) }
}
