/*
 * Builds an app-to-app link from a configured base URL and one id query parameter. The link is
 * handed to the navigation controller to open in the package named by a string resource.
 */
package app.navigation

import android.content.Context
import android.net.Uri
import androidx.navigation.NavHostController
import app.linecolor.ConfigProviders
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import kotlinx.coroutines.CoroutineScope

// Opens the Deutschlandticket subscription (variant 0) or offer URL for the given id in the external app.
internal class SwitchTicketUrlHandler(
    private val appViewModel: AppViewModel,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val context: Context,
    private val variant: Int,
) : (String?) -> Unit {
    override fun invoke(id: String?) {
        // The cast throws ClassCastException if the app config is not a ConfigProviders.
        val config = appViewModel.config as ConfigProviders
        // getUrl gets a config key and a literal URL per variant, and the parameter name differs
        // too: "id" for variant 0 and "offerId" for every other variant.
        val (baseUrl: String, queryParameter: String) =
            when (variant) {
                0 -> config.departureConfig.getUrl(
                    "switchDeutschlandTicketSubscription",
                    "https://mobility.example/app2app/subscription"
                ) to "id"
                else -> config.departureConfig.getUrl(
                    "switchDeutschlandTicketOffer",
                    "https://mobility.example/app2app/product/dticket"
                ) to "offerId"
            }
        // For variant 0 and id "42" the result has the form base?id=42, and appendQueryParameter
        // encodes the value.
        val uri =
            Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter(queryParameter, id)
                .build()
        val str = uri.toString()
        // The package name comes from resources, not from the config, so it is the same for both
        // variants.
        navController.openExternalUrl(
            navScope = scope,
            url = str,
            packageName = context.getString(
                    R.string.repositories_switch_package_name)
        )
    }
}
