/*
 * Action for the privacy policy menu entry. It records an analytics event, starts closing the
 * drawer in the given scope, and navigates to a web destination whose title comes from a string
 * resource and whose URL comes from the app's URL configuration. The drawer close is launched
 * rather than awaited, so navigation runs without waiting for the drawer to finish closing.
 */
package app.ui2

import app.linecolor.ConfigProviders
import android.content.Context
import androidx.navigation.NavHostController
import app.argument.WebDestination
import app.argument.navigate
import strings.resourceString as resolveString
import app.ui.event.PrivacyScreen
import app.ui.event.StationRefresh
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.argument.WebArgument
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenPrivacyPolicyAction(
    private val analyticsViewModel: AnalyticsViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val context: Context,
    private val appViewModel: AppViewModel,
    private val hostStates: HostStates,
) : () -> Unit {

    override fun invoke() {
        analyticsViewModel.analytics.trackEvent(StationRefresh.INSTANCE)
        scope.launch { hostStates.drawerState.close() }

        // The app config must be a ConfigProviders or the cast throws. The URL is looked up under
        // the key "privacy", with the literal address passed as the second argument of getUrl.
        val webArgument = WebArgument(
            title = resolveString(R.string.home_menu_privacy, context),
            url = (appViewModel.config as ConfigProviders).urlConfig.getUrl(
                "privacy",
                "https://shop.transit.example/mobile.php/cms/privacy_policy/1",
            ),
            analyticsScreenView = PrivacyScreen.INSTANCE,
        )
        navController.navigate(destination = WebDestination(webArgument))
    }
}
