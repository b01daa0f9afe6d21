package favorites.setplace

import android.content.Context
import androidx.navigation.NavHostController
import app.linecolor.ConfigProviders
import app.navigation.navigateToWeb
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.navigation.argument.WebArgument

/**
 * A navigation action of the app shell over the context, the app's view model and the nav
 * controller; [kind] selects it. 22 is help and feedback's "Ask a question": the configured
 * chatbot page (help config's chatbotUrl for the current language) opens in the web view, with
 * JavaScript on since the chat runs as a script.
 */
internal class AppAction(
  private val context: Context,
  private val appViewModel: AppViewModel,
  private val navController: NavHostController,
  private val kind: Int,
) : () -> Unit {

  override fun invoke() {
    when (kind) {
      22 -> navController.navigateToWeb(
        WebArgument(
          title = context.getString(R.string.settings_contact_question),
          url = (appViewModel.config as ConfigProviders).helpConfig.chatbotUrl,
          analyticsScreenView = null,
          javascriptEnabled = true,
        ),
      )
      else -> throw IllegalArgumentException("No app action of kind $kind")
    }
  }
}
