/*
 * Bundles the token dependencies, resolving each from the Koin root scope when constructed, which
 * uses internal Koin API and so needs the opt-in. tokenClient and subscriptionStore are resolved
 * by the same type with no qualifier.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.token

import app.modules.AppContainer
import app.mosaic.AidaRepository as RetrievalTokenRepository
import co.touchlab.kermit.Logger as Logger2
import app.database4.TicketRepository

class TokenServices : TokenManager {
    val tokenClient : TicketRepository = AppContainer.koinApplication.koin.scopeRegistry.rootScope.get(TicketRepository::class, null)

    val subscriptionStore : TicketRepository = AppContainer.koinApplication.koin.scopeRegistry.rootScope.get(TicketRepository::class, null)
    val tokenRepository : RetrievalTokenRepository = AppContainer.koinApplication.koin.scopeRegistry.rootScope.get(RetrievalTokenRepository::class, null)

    val logger : Logger2 = AppContainer.koinApplication.koin.scopeRegistry.rootScope.get(Logger2::class, null)
}
