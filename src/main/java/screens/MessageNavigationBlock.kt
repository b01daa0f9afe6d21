package screens

import androidx.navigation.NavController
import app.argument.WebDestination
import app.argument.navigate
import de.zenbetro.info.navigation.argument.WebArgument
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The last fallback of an external link (DispatchLambda's last kind): when no app on the device
 * opens [url], it is shown in the app's own web screen.
 */
class MessageNavigationBlock(
    private val url: String,
    private val navController: NavController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.navigate(destination = WebDestination(WebArgument(url = url, analyticsScreenView = null)))
    }
}
