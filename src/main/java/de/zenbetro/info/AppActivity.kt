/*
 * Hosts the Compose navigation UI and turns incoming intents into ticket-shop purchases. Intents
 * from launch, onNewIntent and the splash hand-off are pushed into one StateFlow. A
 * lifecycle-bound collector feeds that flow to handleDeepLinkIntent, while a second collector runs
 * AppViewModel's navigation events only when the activity terms are accepted. The chosen
 * NavigationTheme is kept in the saved state and reapplied before super.onCreate and on each
 * configuration change. One AppSplashController is observed on the process lifecycle from onCreate
 * to onDestroy, while separate instances keep the splash screen up and receive the review-flow
 * result.
 */
package de.zenbetro.info

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManager
import app.startup.GeneratedActivity
import app.util.exceptionHandler
import dagger.hilt.android.AndroidEntryPoint
import de.rendavia.mticket.TickeosLibrary
import de.rendavia.mticket.TickeosLibraryProduct
import de.zenbetro.info.navigation.NavigationTheme
import de.zenbetro.info.splash.SplashViewModel
import app.settings4.ToggleFlags
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.startup.AppSplashController
import app.ticket.shop.TicketProductData
import app.settings.SettingsStore
import styling.applyStyle
import app.tracking.TicketRepositoryBase
import app.time.TimeZones
import locale.currentLocale

@AndroidEntryPoint
class AppActivity : GeneratedActivity() {

    /**
     * The view model outlives recreation and remembers the last intent it saw, which onCreate
     * compares against to avoid publishing the same launch intent twice.
     */
    private val appViewModel: AppViewModel by viewModels()

    val splashViewModel: SplashViewModel by viewModels()

    @Inject
    lateinit var ticketing: TicketRepositoryBase

    @Inject
    lateinit var settings: SettingsStore

    /**
     * Kept as a single instance so that onDestroy removes exactly the observer that onCreate
     * added.
     */
    private val lifecycleObserver = AppSplashController(this)

    val appInstalledFlag = ToggleFlags()

    /** The theme last applied (restored on recreation, changed per destination). */
    private var currentNavigationTheme: NavigationTheme? = null

    /**
     * Starts as null, which the collector drops with filterNotNull. Because this is a StateFlow,
     * assigning the same Intent instance again emits nothing.
     */
    private val intentFlow = MutableStateFlow<Intent?>(null)
    val intentStateFlow = intentFlow.asStateFlow()

    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Applies the style resource to both the activity theme and the window, and remembers it so
     * onConfigurationChanged and onSaveInstanceState can reapply or persist it.
     */
    internal fun changeTheme(navigationTheme: NavigationTheme) {
        currentNavigationTheme = navigationTheme
        setTheme(navigationTheme.styleRes)
        val wrapper = ContextThemeWrapper(this, navigationTheme.styleRes)
        window.applyStyle(wrapper.theme)
    }

    /**
     * Prompts on every tenth app start, at most once per start count. For example, appStarts 20
     * with a last prompt at 10 records 20 and requests a review, and a second call while the count
     * is still 20 does nothing. A count of 0 passes the modulo test and is recorded, but it never
     * triggers a request.
     */
    fun tryShowReviewPrompt() {
        val appOpens = settings.appStarts
        val lastAppOpens = settings.lastAppStartForReviewPrompt()
        val shouldRequestReview = appOpens % 10 == 0 &&
                appOpens != lastAppOpens

        // The count is recorded before the review request, so later calls within the same start
        // fail the inequality check.
        if (shouldRequestReview) settings.setLastAppStartForReviewPrompt(appOpens)

        if (shouldRequestReview && appOpens > 0) {
            reviewManager.requestReviewFlow().addOnCompleteListener(AppSplashController(this))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Until a theme has been chosen or restored, the manifest theme stays in effect.
        val navigationTheme = currentNavigationTheme
        if (navigationTheme != null) changeTheme(navigationTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen has to be installed before super.onCreate.
        val splashscreen = installSplashScreen()

        // API 33 added the typed getSerializable. On older versions the cast with as? turns a
        // missing or differently typed value into null.
        val restoredTheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState?.getSerializable("theme", NavigationTheme::class.java)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState?.getSerializable("theme") as? NavigationTheme
        }

        // The theme is applied before super.onCreate, so views created during restore already use
        // it.
        if (restoredTheme != null) changeTheme(restoredTheme)

        super.onCreate(savedInstanceState)
        // After recreation the view model already holds this intent, so it is not republished and
        // the deep link is not handled twice.
        if (appViewModel.intent != intent) {
            appViewModel.intent = intent
            intentFlow.value = intent
        }

        // This extra lets a caller launch the activity with the general-announcements dialog
        // switched off.
        if (intent.getBooleanExtra("INTENT_KEY_DISABLE_GENERAL_ANNOUNCEMENTS", false)) {
            appViewModel.announcementsDialogEnabled = false
        }

        // Draws behind the system bars, so insets must be handled by the Compose content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The splash stays up while the start-up state is still Initial.
        splashscreen.setKeepOnScreenCondition(AppSplashController(this))

        setContent {
            NavigationHost(appViewModel, splashViewModel)
        }

        // Collects for as long as the activity is at least CREATED. Events that arrive before the
        // terms are accepted are skipped, not queued.
        lifecycleScope.launch(exceptionHandler()) {
            appViewModel.navigationMutableEvent
                .flowWithLifecycle(this@AppActivity.lifecycle, Lifecycle.State.CREATED)
                .collect { navEvent ->
                    if (navEvent != null && settings.hasAcceptedActivityTerms) {
                        when (navEvent) {
                            is ActivityAction.DeepLink -> {
                                navEvent.navigate()
                            }
                        }
                    }
                }
        }

        // Every non-null intent published to the flow, whether at launch, through onNewIntent or
        // through handleIntent, goes through the deep-link handler.
        lifecycleScope.launch(exceptionHandler()) {
            intentStateFlow
                .filterNotNull()
                .flowWithLifecycle(this@AppActivity.lifecycle, Lifecycle.State.CREATED)
                .collect {
                    handleDeepLinkIntent(it)
                }
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * setIntent is not called here, so getIntent keeps the launch intent and only the flow carries
     * the new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intentFlow.value = intent
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when no theme has been chosen, and onCreate then restores nothing.
        outState.putSerializable("theme", currentNavigationTheme)
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onDestroy()
    }

    override fun onStop() {
        // Runs before super.onStop, while the activity is still in the started state.
        appViewModel.updateCompanionMetadata()
        super.onStop()
    }

    /**
     * SplashActivity hands the launching deep link on as an extra: it is taken out once and
     * published as the intent: the activity's, which onboarding's end reads (a rotation keeps it,
     * so the view model holds it as handled), and the collectors' above.
     */
    fun handleIntent(intent: Intent?) {
        // The method returns early when the intent is null or carries no splash deep link, so
        // nothing is republished.
        val deeplink = intent?.getParcelableExtra<Intent>(SPLASH_DEEPLINK) ?: return
        // The extra is removed so that handling the same outer intent again finds nothing.
        intent.removeExtra(SPLASH_DEEPLINK)
        setIntent(deeplink)
        appViewModel.intent = deeplink
        intentFlow.value = deeplink
    }

    /**
     * Returns true only when a shop link produced a product, whether it then opens the product or
     * the Tickeos dashboard. Every other intent returns false.
     */
    fun handleDeepLinkIntent(intent: Intent?): Boolean {
        if (intent != null) {
            val now = ticketing.clock.toLocalDateTime().toLocalDate()
            var product: TicketProductData? = null
            val data = intent.data
            // Only the app's own scheme and https links are examined.
            if (data != null && (data.scheme == "hvvapp" || data.scheme == "https")) {
                val uri = try {
                    Uri.parse(intent.data.toString())
                } catch (e: Throwable) {
                    intent.logcat(LogPriority.DEBUG) { e.asLog() }
                    null
                }
                if (uri != null) {
                    // The shop link is passed as a query parameter per language
                    val shopLink = uri.getQueryParameter("shoplink_" + currentLocale().language)
                    if (shopLink != null) {
                        val shopUri = Uri.parse(shopLink)
                        // For example, zones "a,b" becomes the list [a, b], and a missing
                        // parameter gives an empty list.
                        val zones = shopUri.getQueryParameter("zones")?.split(",") ?: emptyList()
                        // The parameter is an ISO date, taken as midnight Berlin time. If it is
                        // missing or fails to parse, the product is valid from today's midnight
                        // according to the ticketing clock.
                        val validFrom = shopUri.getQueryParameter("gueltig")?.let { validParam ->
                            try {
                                Date(
                                    LocalDate.parse(validParam, DateTimeFormatter.ISO_DATE)
                                        .atStartOfDay(TimeZones.berlin).toInstant().toEpochMilli(),
                                )
                            } catch (e: Throwable) {
                                intent.logcat(LogPriority.DEBUG) { e.asLog() }
                                null
                            }
                        } ?: Date(now.atStartOfDay(TimeZones.berlin).toInstant().toEpochMilli())
                        val card = shopUri.getQueryParameter("karte")
                        // Only the first "bereich" value is used.
                        val area = shopUri.getQueryParameters("bereich")?.firstOrNull()
                        val surcharge = shopUri.getQueryParameter("zuschlag")
                        product = TicketProductData(validFrom, zones, card, area, surcharge)
                    }
                }
            }
            if (product != null) {
                // A purchasable product is shown, and the value returned is kept on the repository
                // as the pending purchase. Otherwise the dashboard is opened instead.
                if (TickeosLibrary.purchaseableProduct(this, TickeosLibraryProduct(product))) {
                    ticketing.productToPurchase =
                        TickeosLibrary.showProduct(this, TickeosLibraryProduct(product), true)
                } else {
                    TickeosLibrary.showDashboard(this)
                }
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * The extra key under which handleIntent expects the launching deep link.
         */
        private const val SPLASH_DEEPLINK = "de.eos.uptrade.android.fahrinfo.hamburg.Splash.Deeplink"
    }
}
