/*
 * Menu callback that opens the terms and conditions in the in-app web screen. Each invoke logs
 * AnnouncementNav, starts closing the drawer on the given scope without waiting for it, looks up
 * the terms URL in the app config, and navigates to a WebDestination. That destination carries the
 * localized title, the URL, and ConditionsScreen as its analytics screen view.
 */
package app.ui2

import android.content.Context
import androidx.navigation.NavHostController
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.argument.WebArgument
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.argument.WebDestination
import app.argument.navigate
import app.linecolor.ConfigProviders
import app.ui.event.AnnouncementNav
import app.ui.event.ConditionsScreen

class OpenTermsAction(
    private val analyticsModel: AnalyticsViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val context: Context,
    private val appViewModel: AppViewModel,
    private val viewState: HostStates
) : () -> Unit {
    override fun invoke() {
        analyticsModel.analytics.trackEvent(AnnouncementNav.INSTANCE)
        // This is launched rather than awaited, so the navigation below runs at once while the
        // drawer animates shut.
        scope.launch {
            LoadDataCoroutine(viewModel = viewState)
        }
        val label = context.getString(R.string.home_menu_terms_and_conditions)
        // The cast throws ClassCastException if the app config is not a ConfigProviders.
        val config = appViewModel.config as ConfigProviders
        val url = config.urlConfig.getUrl(
            "terms",
            "https://shop.transit.example/mobile.php/cms/terms_conditions/1"
        )
        // ConditionsScreen is the screen view the web screen reports.
        val argument = WebArgument(
            title = label,
            url = url,
            analyticsScreenView = ConditionsScreen.INSTANCE
        )
        val destination = WebDestination(argument)
        navController.navigate(destination = destination)
    }
}
