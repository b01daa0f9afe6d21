package app.ui2

import app.linecolor.ConfigProviders
import android.content.Context
import androidx.navigation.NavHostController
import app.linecolor.AppConfig
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.argument.WebArgument
import app.ui.event.AccessibilityScreen
import app.ui.event.ConfirmTrip
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.argument.WebDestination
import app.argument.navigate

/** Builds the navigation action for the accessibility entry. */
class OpenAccessibilityAction(
    private val analytics: AnalyticsViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val context: Context,
    private val viewModel: AppViewModel,
    private val dataSource: HostStates
) : () -> Unit {
    /**
     * Tracks first, then closes the drawer on the caller's scope, alongside the navigation below.
     */
    override fun invoke() {
        analytics.analytics.trackEvent(ConfirmTrip.INSTANCE)
        // Closing the drawer runs in its own coroutine, so navigation does not wait for it.
        scope.launch { dataSource.drawerState.close() }
        val title = context.getString(R.string.home_menu_accessibility)
        // Uses the configured "accessibility" URL, with the literal as the fallback when none is
        // set; the cast throws if the config is not the app's ConfigProviders.
        val url = (viewModel.config as ConfigProviders).urlConfig.getUrl(
            "accessibility",
            "https://shop.example/mobile.php/cms/accessibility/1"
        )
        // Opens the web destination with the localized title and the accessibility screen view.
        navController.navigate(
            destination = WebDestination(
                WebArgument(title, url, AccessibilityScreen.INSTANCE)
            )
        )
    }
}
