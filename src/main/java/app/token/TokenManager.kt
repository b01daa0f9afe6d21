package app.token

import app.modules.AppContainer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A component of the ticket token module: it finds what it needs in the module's own Koin
 * ([AppContainer]), not in a global one.
 */
interface TokenManager : KoinComponent {
    override fun getKoin(): Koin = AppContainer.koinApplication.koin
}
