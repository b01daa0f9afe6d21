/*
 * Supplies the bodies for Koin definitions through one two-argument function class, where an
 * integer id picks what each call returns. invoke takes the scope and parameters Koin passes in.
 * For ids 0, 1 and 11 it hands them to createClient, which builds an HTTP client from credentials,
 * a logging flag, a user agent and the Environment, all read from AppContainer's root scope. Other
 * ids construct a fetcher, repository or store with no arguments. The companion keeps one shared
 * instance per id, so definitions refer to those fields rather than building new lambdas.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.config

import app.settings5.SettingsStore
import app.alarm.LantaTroRepository
import mosaic.api.EnvironmentMappers
import io.ktor.client.HttpClient as ApiClient
import app.hvv.common.HttpClientBuilder
import kmm.Environment
import app.modules.AppContainer
import app.modules.ConfigKey
import kotlin.jvm.internal.Lambda
import app.realtime.RealtimeUpdateRepository
import app.line.LineFetcher
import app.privarel.remote.StationListFetcher
import app.privarel.remote.InitRequestFetcher
import org.koin.core.parameter.ParametersHolder as InstanceContext
import routesearch.SearchScreenLambda as ClientConfigBlock
import org.koin.core.qualifier.named
import api.endpoint.BaseEndpoint
import api.endpoint.ClientSetup
import api.endpoint.CloudEndpoint
import api.endpoint.QsEndpoint
import org.koin.core.registry.ScopeRegistry
import endpoint.LiveEndpoint
import endpoint.StagingEndpoint
import org.koin.core.scope.Scope

/** One function object for many bodies: [id] selects a Koin definition. */
class SingletonLambda(@JvmField val id: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Builds one API client per id. 0 uses the primary endpoints and 1 the secondary ones, both
     * with the Privarel user and password. Every other id, 11 in practice, uses the mosaic id and
     * secret. All values come from the Koin root scope, so AppContainer must be started before this
     * runs.
     */
    fun createClient(scope: Scope, parameters: InstanceContext): ApiClient {
        // The scope and parameters passed in are never read. Every value comes from the root
        // scope, so a definition resolved in a child scope still gets root-scope values. Any id
        // other than 0 and 1 falls into the mosaic branch.
        when (id) {
            0 -> {
                val userQualifier = named(ConfigKey.PRIVAREL_USER)
                val koinApplication = AppContainer.koinApplication
                // Koin's get throws if no String is registered under this qualifier, so a missing
                // credential fails here before any client is built.
                val user = (koinApplication.koin.scopeRegistry as ScopeRegistry).rootScope.get(String::class, userQualifier) as String
                val passwordQualifier = named(ConfigKey.PRIVAREL_PASSWORD)
                val koin = koinApplication.koin
                val password = (koin.scopeRegistry as ScopeRegistry).rootScope.get(String::class, passwordQualifier) as String
                val loggingQualifier = named(ConfigKey.LOGGING)
                val logging = (koin.scopeRegistry as ScopeRegistry).rootScope.get(Boolean::class, loggingQualifier) as Boolean
                // Environment is looked up without a qualifier, so the default Environment
                // definition is used.
                val environment = (koin.scopeRegistry as ScopeRegistry).rootScope.get(Environment::class, null) as Environment
                // Because this when is used as an expression over the enum, adding an Environment
                // value stops compilation until it gets an endpoint here. Example: DEV maps to
                // QsEndpoint.cloudQsSecondary.
                val endpoint: BaseEndpoint = when (environment) {
                    Environment.TEST -> QsEndpoint.cloudQsPrimary
                    Environment.DEV -> QsEndpoint.cloudQsSecondary
                    Environment.QA -> QsEndpoint.cloudQsTertiary
                    Environment.LIVE -> CloudEndpoint.instance
                }
                val userAgentQualifier = named(ConfigKey.USER_AGENT)
                val userAgent = (koin.scopeRegistry as ScopeRegistry).rootScope.get(String::class, userAgentQualifier) as String
                // Pairs the primary engine configuration with a config block tagged 1 that carries
                // the chosen endpoint and the Privarel credentials.
                return HttpClientBuilder.create(
                    HttpClientBuilder.engine(ClientSetup.primaryEngineConfig),
                    ClientConfigBlock(1, endpoint, user, password, userAgent, logging)
                )
            }

            // Does the same root-scope lookups as branch 0. Only the endpoint table, the engine
            // configuration and the block tag differ.
            1 -> {
                val userQualifier = named(ConfigKey.PRIVAREL_USER)
                val koinApplication = AppContainer.koinApplication
                val user = (koinApplication.koin.scopeRegistry as ScopeRegistry).rootScope.get(String::class, userQualifier) as String
                val passwordQualifier = named(ConfigKey.PRIVAREL_PASSWORD)
                val koin = koinApplication.koin
                val password = (koin.scopeRegistry as ScopeRegistry).rootScope.get(String::class, passwordQualifier) as String
                val loggingQualifier = named(ConfigKey.LOGGING)
                val logging = (koin.scopeRegistry as ScopeRegistry).rootScope.get(Boolean::class, loggingQualifier) as Boolean
                val environment = (koin.scopeRegistry as ScopeRegistry).rootScope.get(Environment::class, null) as Environment
                // Uses a separate endpoint table. For example, LIVE resolves to LiveEndpoint.LIVE
                // instead of CloudEndpoint.instance.
                val endpoint: BaseEndpoint = when (environment) {
                    Environment.TEST -> StagingEndpoint.TEST
                    Environment.DEV -> StagingEndpoint.DEV
                    Environment.QA -> StagingEndpoint.QA
                    Environment.LIVE -> LiveEndpoint.LIVE
                }
                val userAgentQualifier = named(ConfigKey.USER_AGENT)
                val userAgent = (koin.scopeRegistry as ScopeRegistry).rootScope.get(String::class, userAgentQualifier) as String
                return HttpClientBuilder.create(
                    HttpClientBuilder.engine(ClientSetup.secondaryEngineConfig),
                    ClientConfigBlock(2, endpoint, user, password, userAgent, logging)
                )
            }

            else -> {
                // The mosaic id and secret fill the two credential slots that hold user and
                // password in the other branches.
                val idQualifier = named(ConfigKey.MOSAIC_ID)
                val koinApplication = AppContainer.koinApplication
                val mosaicId = (koinApplication.koin.scopeRegistry as ScopeRegistry).rootScope.get(String::class, idQualifier) as String
                val secretQualifier = named(ConfigKey.MOSAIC_SECRET)
                val koin = koinApplication.koin
                val mosaicSecret = (koin.scopeRegistry as ScopeRegistry).rootScope.get(String::class, secretQualifier) as String
                // Leaves the environment-to-endpoint mapping to EnvironmentMappers instead of a
                // local when.
                val endpoint = EnvironmentMappers.mosaicEndpoint(
                    (koin.scopeRegistry as ScopeRegistry).rootScope.get(Environment::class, null) as Environment
                )
                val loggingQualifier = named(ConfigKey.LOGGING)
                val logging = (koin.scopeRegistry as ScopeRegistry).rootScope.get(Boolean::class, loggingQualifier) as Boolean
                val userAgentQualifier = named(ConfigKey.USER_AGENT)
                val userAgent = (koin.scopeRegistry as ScopeRegistry).rootScope.get(String::class, userAgentQualifier) as String
                // Uses the mosaic engine configuration with block tag 3.
                return HttpClientBuilder.create(
                    HttpClientBuilder.engine(ClientSetup.mosaicEngineConfig),
                    ClientConfigBlock(3, endpoint, mosaicId, mosaicSecret, userAgent, logging)
                )
            }
        }
    }

    /**
     * Dispatch by id: 0, 1 and 11 build HTTP clients, 2 to 5, 12 and 13 create new store
     * instances on every call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // For ids 0, 1 and 11, p1 must be a Scope and p2 a ParametersHolder, or the cast throws
        // ClassCastException. Every other id ignores both arguments.
        when (id) {
            0 -> {
                return createClient(p1 as Scope, p2 as InstanceContext)
            }

            1 -> {
                return createClient(p1 as Scope, p2 as InstanceContext)
            }

            2 -> {
                // Constructs a new object on each invocation, so any reuse depends on how Koin
                // caches this definition.
                return InitRequestFetcher()
            }

            3 -> {
                return LineFetcher()
            }

            4 -> {
                return StationListFetcher()
            }

            5 -> {
                return RealtimeUpdateRepository()
            }

            11 -> {
                return createClient(p1 as Scope, p2 as InstanceContext)
            }

            12 -> {
                return SettingsStore()
            }

            else -> {
                // Catches id 13 and any unlisted id, such as 6 or 14, so all of them return a
                // LantaTroRepository.
                return LantaTroRepository()
            }
        }
    }

    /**
     * Each field's id must match its branch in invoke and createClient. Changing one
     * number without the others routes a call to the wrong body.
     */
    companion object {
        @JvmField
        val privarelConfigPrimary: SingletonLambda = SingletonLambda(0)

        @JvmField
        val privarelConfigSecondary: SingletonLambda = SingletonLambda(1)

        /**
         * Calls made through this field reach invoke's branch 2 and return an InitRequestFetcher.
         */
        @JvmField
        val ticketScopeStore: SingletonLambda = SingletonLambda(2)

        @JvmField
        val reservationTracker: SingletonLambda = SingletonLambda(3)

        @JvmField
        val notificationStore: SingletonLambda = SingletonLambda(4)

        @JvmField
        val sessionCache: SingletonLambda = SingletonLambda(5)

        /**
         * Id 11 has no branch of its own in createClient, so it depends on the mosaic branch being
         * the fallback there.
         */
        @JvmField
        val mosaicConfig: SingletonLambda = SingletonLambda(11)

        @JvmField
        val settingsStore: SingletonLambda = SingletonLambda(12)

        /**
         * Id 13 has no branch of its own in invoke and reaches the fallback that returns
         * LantaTroRepository.
         */
        @JvmField
        val locationProvider: SingletonLambda = SingletonLambda(13)
    }
}
