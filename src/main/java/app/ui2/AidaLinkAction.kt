/*
 * Two callable actions around AIDA links. AidaLinkAction runs ResetFlagEffect in the given scope,
 * but only while the view model's startup flag is set. RequestNewAidaLinkAction picks a German or
 * English URL by the current language and opens it externally.
 */
package app.ui2

import app.linecolor.ConfigProviders
import androidx.navigation.NavHostController
import locale.currentLocale
import app.navigation.openExternalUrl
import de.zenbetro.info.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

internal class AidaLinkAction(
    private val viewModel: AppViewModel,
    private val scope: CoroutineScope,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.startupFlag) {
            scope.launch {
                // The cast is unchecked, so the compiler cannot check ResetFlagEffect's type. It
                // is invoked with the launched coroutine as its receiver.
                @Suppress("UNCHECKED_CAST")
                (ResetFlagEffect(viewModel, navHostController, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}

// Leaves the invalid-link screen and opens the page for requesting a new link in the device language.
internal class RequestNewAidaLinkAction(
    private val navHostController: NavHostController,
    private val scope: CoroutineScope,
    private val viewModel: AppViewModel,
) : () -> Unit {
    override fun invoke() {
        // With inclusive set, the invalid-link entry itself is popped too. If that route is not on
        // the back stack, nothing is popped and the URL still opens.
        navHostController.popBackStack("aida/invalidLink", inclusive = true)
        // The cast throws if the config is not the app's ConfigProviders.
        val config = (viewModel.config as ConfigProviders).urlConfig
        val url: String
        // Only the language part is compared, so de-AT gets the German URL and fr falls to
        // English.
        if (currentLocale().language == Locale.GERMAN.language) {
            url = config.getUrl("requestNewAidaLink_de", "https://www.transit.example/de/account#/")
        } else {
            url = config.getUrl("requestNewAidaLink_en", "https://www.transit.example/en/account#/")
        }
        navHostController.openExternalUrl(scope, url, null)
    }
}
