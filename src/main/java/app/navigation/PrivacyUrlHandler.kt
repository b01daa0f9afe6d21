/*
 * Opens a privacy URL in the in-app web screen, tagged with PrivacyScreen. The public constructor
 * used to build the handler fixes which page title is shown.
 */
package app.navigation

import android.content.Context
import androidx.navigation.NavHostController
import app.ui.event.PrivacyScreen
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.navigation.argument.WebArgument

// kind 0 titles the page as the home menu privacy entry, any other kind as the settings privacy policy
class PrivacyUrlHandler private constructor(
    private val kind: Int,
    private val context: Context,
    private val navController: NavHostController
) : (String) -> Unit {

    /**
     * Argument order alone selects the kind: context first gives kind 0.
     */
    constructor(context: Context, navController: NavHostController) : this(0, context, navController)

    /**
     * Navigation controller first gives kind 1.
     */
    constructor(navController: NavHostController, context: Context) : this(1, context, navController)

    /**
     * The URL is passed unchanged as the web argument's second value.
     */
    override fun invoke(p1: String) {
        when (kind) {
            0 -> navController.navigateToWeb(WebArgument(context.getString(R.string.home_menu_privacy), p1, PrivacyScreen.INSTANCE))
            else -> navController.navigateToWeb(WebArgument(context.getString(R.string.settings_privacy_policy), p1, PrivacyScreen.INSTANCE))
        }
    }
}
