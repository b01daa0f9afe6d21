package app.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation.AppNavigation
import app.navigation.AppNavigationModel
import app.aida.AidaAddedAnimation
import de.zenbetro.info.navigation.NavigationTheme

/**
 * Main content behind the drawer: the navigation host plus the overlay that plays once an AIDA
 * subscription has been added and home is reached.
 */
@Composable
internal fun BoxWithConstraintsScope.DrawerInBackContent(
    navController: NavHostController,
    intent: Intent?,
    changeTheme: (NavigationTheme) -> Unit,
    onHome: (Boolean) -> Unit,
    aidaAdded: MutableState<Boolean>,
    tryShowingTicketProductDetailPageFromDeeplink: () -> Boolean,
    context: Context,
) {
    // Built anew on each recomposition; nothing here is remembered except the AIDA-added callback.
    val appNavigationModel = AppNavigationModel(navController, intent)

    // Keyed on the state object so the same lambda survives recomposition and AppNavigation does
    // not see a new callback each time.
    val onAidaAddedToHome = remember(aidaAdded) {
        { aidaAdded.value = true }
    }

    AppNavigation(
        appNavigationModel,
        changeTheme,
        onHome,
        onAidaAddedToHome,
        tryShowingTicketProductDetailPageFromDeeplink,
        ShowDeletionSuccessDialogLambda(navController, context),
    )

    // Drawn after AppNavigation so the animation sits on top of it.
    AidaAddedAnimation(Modifier, aidaAdded.value)
}
