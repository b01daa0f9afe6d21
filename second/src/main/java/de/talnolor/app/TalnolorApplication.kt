/*
 * Sets up process-wide singletons when Android attaches the base context and then creates the
 * application. attachBaseContext runs initBaseContextDependents, which creates AppConfig and the
 * logger once, stores the current locales in AppFlags and runs AppInitializer, and then hands
 * super the context returned by LocaleHelper. onCreate calls initialize, which repeats that step
 * and then registers classes named in string resources, starts location, menus, tracking and
 * ticketing, and finally TicketSdk. Configuration changes only refresh the locales. The companion
 * functions are @JvmStatic so they can also be called as static methods from Java.
 */
package de.talnolor.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import de.talnolor.android.R
import de.talnolor.app.menu.NavigationMenuProvider
import de.talnolor.app.menu.factory.XmlBasedMenuFactory
import de.talnolor.ticketing.TicketEosConnector
import de.talnolor.ticketing.TicketFetcher
import de.talnolor.tracking.Webbug
import lib.core.android.config.RuntimeConfigProvider
import lib.core.android.config.RuntimeConfigRegistry
import app.core.config.AppConfig
import lib.core.base.LocaleHelper
import lib.core.base.storage.SettingsStorage
import lib.core.location.LocationService
import lib.core.sdk.ticket.TicketSdk
import lib.core.startup.AppInitializer
import app.core.tariff.format.TariffTextFormatter
import lib.core.ticketing.TicketManager
import lib.core.ticketing.fetcher.TicketFetcherRegistry
import app.core.util.AppFlags
import lib.core.util.logging.Logger
import lib.core.util.logging.LoggerHolder

open class TalnolorApplication : Application() {

    /**
     * initBaseContextDependents runs on the raw base context first, so AppFlags.locales already
     * holds base's locales when LocaleHelper.update builds the context passed to super.
     */
    public override fun attachBaseContext(base: Context) {
        initBaseContextDependents(base)
        val localizedContext = LocaleHelper.update(base)
        super.attachBaseContext(localizedContext)
    }

    /**
     * Only the locales are refreshed here: AppFlags.locales is replaced by newConfig's locales and
     * LocaleHelper.update runs again on this application.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleConfigurationChange(this, newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        initialize(this)
    }

    companion object {

        /**
         * Set by initialize (null when the one-argument overload is used), cleared by shutdown,
         * and read through getExternalMenuProvider.
         */
        @JvmField
        var menuProvider: NavigationMenuProvider? = null

        @JvmStatic
        fun initBaseContextDependents(context: Context) {
            // Only the first call creates AppConfig and installs the logger; every later call
            // skips straight to the locale and AppInitializer steps below.
            if (AppConfig.instance == null) {
                AppConfig.instance = AppConfig(context, SettingsStorage(context))
                val logger = Logger()
                // A logger set while AppConfig was still null means another path initialized
                // logging first; that is treated as a hard error.
                if (LoggerHolder.logger != null) {
                    throw IllegalStateException("Already initialized")
                }
                LoggerHolder.logger = logger
            }
            // Unlike the block above, this line and the two after it run on every call.
            AppFlags.locales = ConfigurationCompat.getLocales(context.resources.configuration)
            AppInitializer.init(context)
            LocaleHelper.update(context)
        }

        /**
         * Delegates with a null provider, so any provider stored earlier is overwritten with null.
         */
        @JvmStatic
        fun initialize(context: Context) {
            initialize(context, null)
        }

        @JvmStatic
        fun initialize(
            context: Context,
            menuProvider: NavigationMenuProvider?
        ) {
            // Safe to repeat here because the settings and logger block only runs when
            // AppConfig.instance is null.
            initBaseContextDependents(context)

            // RuntimeConfigProvider-Klassen aus den String-Ressourcen laden und registrieren
            val providerClasses = R.string::class.java.fields
                .filter { it.name.startsWith("haf_class_name_runtime_config_provider_") }
                .map { stringRes ->
                    val resId = try {
                        // R.string fields are static ints, so reading them with a null receiver
                        // yields the resource id; access or argument errors turn into a null id.
                        stringRes.get(null)
                    } catch (e: IllegalAccessException) {
                        null
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    // The resource's value is taken as a fully qualified class name, and a class
                    // that cannot be loaded becomes null.
                    val className = context.getString((resId ?: 0) as Int)
                    try {
                        Class.forName(className)
                    } catch (e: ClassNotFoundException) {
                        null
                    }
                }
                .filter { it?.interfaces?.any { iface -> iface.name == RuntimeConfigProvider::class.java.name } == true }
            // Null entries fail the "== true" check, so the !! below holds; only classes that
            // declare RuntimeConfigProvider directly among their own interfaces pass, and one that
            // inherits it only through a superclass is dropped.
            for (providerClass in providerClasses) {
                // newInstance needs an accessible no-argument constructor; providers with the same
                // key overwrite each other, so the last one registered wins.
                val provider = providerClass!!.newInstance() as RuntimeConfigProvider<*>
                RuntimeConfigRegistry.providers[provider.key] = provider
            }

            if (AppFlags.isLocationServiceEnabled()) {
                val applicationContext = context.applicationContext
                // The service is created only once, and it is given the application context.
                if (LocationService.instance == null) {
                    LocationService.instance = LocationService(applicationContext)
                }
            }
            this.menuProvider = menuProvider
            // The drawer menu is always built, while the bottom menu depends on
            // USE_BOTTOM_NAVIGATION.
            XmlBasedMenuFactory(context, "drawer").createNavigationMenuProvider()
            createBottomMenuProvider(context)

            Webbug.startSession(context.applicationContext)

            if (TicketManager.isEnabled(TicketManager.Feature.EOS)) {
                val eosConnector = TicketManager.getService(TicketEosConnector::class.java)
                // The connector is skipped only when the user can select a backend and that
                // selection is still required; for example, selectable true with required false
                // still sets it.
                if (eosConnector != null && !(eosConnector.hasFeatureBackendSelectableByUser(context) && eosConnector.isBackendSelectionRequired(context))) {
                    TariffTextFormatter.setEosConnector(context, eosConnector)
                }
            }
            // When this returns false, TicketFetcherRegistry.fetchers is left as it was; otherwise
            // it is replaced by new instances built with the same reflection pattern as above.
            if (TariffTextFormatter.shouldLoadTicketFetchers()) {
                // TicketFetcher-Klassen aus den String-Ressourcen laden
                val fetcherClasses = R.string::class.java.fields
                    .filter { it.name.startsWith("haf_class_name_ticket_fetcher_") }
                    .map { stringRes ->
                        val resId = try {
                            stringRes.get(null)
                        } catch (e: IllegalAccessException) {
                            null
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                        val className = context.getString((resId ?: 0) as Int)
                        try {
                            Class.forName(className)
                        } catch (e: ClassNotFoundException) {
                            null
                        }
                    }
                    .filter { it?.interfaces?.any { iface -> iface.name == TicketFetcher::class.java.name } == true }
                TicketFetcherRegistry.fetchers = fetcherClasses.map { it!!.newInstance() as TicketFetcher }
            }
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            // This lookup does not depend on the EOS feature check above, so TicketSdk may receive
            // null.
            val connector = TicketManager.getService(TicketEosConnector::class.java)
            TicketSdk.init(context.applicationContext, connector)
        }

        @JvmStatic
        fun handleConfigurationChange(context: Context, newConfig: Configuration) {
            AppFlags.locales = ConfigurationCompat.getLocales(newConfig)
            LocaleHelper.update(context)
        }

        /**
         * Only the stored menu provider is cleared, and context is not read.
         */
        @JvmStatic
        fun shutdown(context: Context?) {
            menuProvider = null
        }

        @JvmStatic
        fun createBottomMenuProvider(context: Context): NavigationMenuProvider? {
            // A missing USE_BOTTOM_NAVIGATION key counts as false and yields null.
            return if (MainConfig.instance
                    .getBoolean("USE_BOTTOM_NAVIGATION", false)
            ) XmlBasedMenuFactory(
                context,
                "bottom"
            ).createNavigationMenuProvider() else null
        }

        @JvmStatic
        fun getExternalMenuProvider(): NavigationMenuProvider? {
            return menuProvider
        }
    }
}
