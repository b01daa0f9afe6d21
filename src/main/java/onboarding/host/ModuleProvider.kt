/*
 * Hands out shared function objects that each build one kind of value when invoked, such as
 * Compose state holders, plain constants, service objects or a SqlDriver. The kind number fixed at
 * construction picks the branch in invoke. invoke hands state kinds to createState and driver
 * kinds to createRepository. The companion holds one instance for each kind from 0 to 29, plus
 * aliases, so callers share these instances instead of building their own.
 */
package onboarding.host

import app.ui.actionbar.ActionBarState
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import ui.component.HeaderState
import app.config.ConfigHolder
import app.database4.DatabaseProvider2
import app.lines.LineRepository as LineRepository2
import app.flow.LineSearchService
import app.privarel.init.PrivarelInitializer
import app.database.LineStoreDriverProvider as LocalDatabaseProvider
import app.logging.LoggerSettings
import app.modules.AppContainer
import route.update.UpdateRouteDependencies
import service.ServiceHolder
import app.settings5.SettingsStore
import com.squareup.sqldelight.db.SqlDriver
import app.subscription.SubscriptionManager
import app.token.TokenServices
import java.util.UUID

/**
 * Shared factory lambda; [kind] selects what [invoke] creates.
 */
class ModuleProvider(private val kind: Int) : () -> Any {

    /**
     * Kinds 0 and 1 give an empty-string state, and 8, 9, 11 and 12 a false state. Every other
     * kind starts at HeaderState.HEADER_EXPANDED; reached from invoke, that means kinds 14 and 17.
     */
    fun createState(): MutableState<*> = when (kind) {
        0, 1 -> mutableStateOf("")
        8, 9, 11, 12 -> mutableStateOf(false)
        else -> mutableStateOf(HeaderState.HEADER_EXPANDED)
    }

    /**
     * Resolves the Context from the Koin container, which must already hold one, and builds the
     * driver at once by reading the lazy's value. Kind 21 uses DatabaseProvider2 and any other
     * kind LocalDatabaseProvider.
     */
    fun createRepository(): SqlDriver = when (kind) {
        21 -> {
            val context = AppContainer.koinApplication.koin.get<Context>()
            lazy(DatabaseProvider2(context)).value
        }
        // else (29)
        else -> {
            val context = AppContainer.koinApplication.koin.get<Context>()
            lazy(LocalDatabaseProvider(context)).value
        }
    }

    /**
     * Each call builds afresh, so state holders, UUIDs and service objects are not shared between
     * calls. Kind 2 returns the boxed Int 3, and any unlisted kind, such as 29, falls through to
     * createRepository.
     */
    override fun invoke(): Any = when (kind) {
        0, 1, 8, 9, 11, 12, 14, 17 -> createState()
        2 -> 3
        3, 4, 5, 6 -> false
        7 -> ActionBarState()
        10 -> mutableFloatStateOf(0.0f)
        13 -> UUID.randomUUID()
        // Kind 15 throws on every call and never returns a value.
        15 -> throw IllegalStateException("This is an example crash for testing purposes only!")
        16 -> mutableFloatStateOf(1.0f)
        18 -> Unit
        19 -> SubscriptionManager()
        20 -> TokenServices()
        21 -> createRepository()
        22 -> ServiceHolder()
        // Registers the config and logger modules on the Koin application before anything is
        // built. It then returns the LineRepository2 that itemFactory (kind 25) creates.
        23 -> AppContainer.koinApplication.run {
            modules(ConfigHolder.config)
            modules(LoggerSettings.loggerConfig)
            val repository = lazy(itemFactory)
            lazy(listFactory)
            repository.value
        }
        24 -> PrivarelInitializer()
        25 -> LineRepository2()
        26 -> LineSearchService()
        27 -> UpdateRouteDependencies()
        28 -> SettingsStore()
        else -> createRepository()
    }

    companion object {
        val initialTextHolder = ModuleProvider(0)
        val secondaryTextHolder = ModuleProvider(1)
        val constantThree = ModuleProvider(2)
        val falseFlagOne = ModuleProvider(3)
        val falseFlagTwo = ModuleProvider(4)
        val falseFlagThree = ModuleProvider(5)
        val falseFlagFour = ModuleProvider(6)
        val sessionHolderFactory = ModuleProvider(7)
        val booleanStateOne = ModuleProvider(8)
        val booleanStateTwo = ModuleProvider(9)
        val progressFloatStateZero = ModuleProvider(10)
        val booleanStateThree = ModuleProvider(11)
        val booleanStateFour = ModuleProvider(12)
        val uuidGenerator = ModuleProvider(13)
        @JvmField val headerExpandedStateOne = ModuleProvider(14)
        val crashTriggerOne = ModuleProvider(15)
        val progressFloatStateOne = ModuleProvider(16)
        val headerStateTwo = ModuleProvider(17)
        val crashTriggerTwo = ModuleProvider(18)
        @JvmField val touchModelFactory = ModuleProvider(19)
        @JvmField val scrollModelFactory = ModuleProvider(20)
        val repositoryFactory = ModuleProvider(21)
        val pagerModelFactory = ModuleProvider(22)
        @JvmField val configFactory = ModuleProvider(23)
        @JvmField val timerFactory = ModuleProvider(24)
        @JvmField val itemFactory = ModuleProvider(25)
        @JvmField val listFactory = ModuleProvider(26)
        @JvmField val effectFactory = ModuleProvider(27)
        val stateFactory = ModuleProvider(28)
        val repositoryProvider = ModuleProvider(29)

        // ConfigPair's providers: type 0 (the ticket store) takes the database first and its
        // holder second, type 1 (the line store) the holder first and the database second.
        @JvmField val firstDefault = repositoryFactory
        /**
         * secondDefault and firstAlternate are the same kind-22 instance. firstDefault is kind 21
         * and secondAlternate is kind 29, so their drivers come from DatabaseProvider2 and
         * LocalDatabaseProvider respectively.
         */
        @JvmField val secondDefault = pagerModelFactory
        @JvmField val firstAlternate = pagerModelFactory
        @JvmField val secondAlternate = repositoryProvider
    }
}
