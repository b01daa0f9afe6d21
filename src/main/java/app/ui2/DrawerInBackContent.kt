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
import app.alarm.timeselection.ErrorProperties
import app.aida.AidaAddedAnimation
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.navigation.NavigationTheme
import kotlinx.coroutines.CoroutineScope

/**
 * Main content behind the drawer: the navigation host plus the overlay that plays once an AIDA
 * subscription has been added and home is reached.
 */
@Composable
internal fun BoxWithConstraintsScope.DrawerInBackContent(
    navController: NavHostController,
    intent: Intent?,
    changeTheme: (NavigationTheme) -> Unit,
    aidaAdded: MutableState<Boolean>,
    tryShowingTicketProductDetailPageFromDeeplink: () -> Boolean,
    coroutineScope: CoroutineScope,
    onBackPressedDispatcher: () -> Unit,
    viewModel: AppViewModel,
    context: Context,
) {
    // Built anew on each recomposition; nothing here is remembered except the AIDA-added callback.
    val appNavigationModel = AppNavigationModel(navController, intent)

    // Home reached: the removed-subscription dialog, then onBackPressedDispatcher when asked.
    val errorProperties = ErrorProperties(
        coroutineScope = coroutineScope,
        onBackPressedDispatcher = onBackPressedDispatcher,
        viewModel = viewModel,
        context = context,
        navController = navController,
    )

    // Keyed on the state object so the same lambda survives recomposition and AppNavigation does
    // not see a new callback each time.
    val onAidaAddedToHome = remember(aidaAdded) {
        { aidaAdded.value = true }
    }

    AppNavigation(
        appNavigationModel,
        changeTheme,
        errorProperties,
        onAidaAddedToHome,
        tryShowingTicketProductDetailPageFromDeeplink,
        ShowDeletionSuccessDialogLambda(navController, context),
    )

    // Drawn after AppNavigation so the animation sits on top of it.
    AidaAddedAnimation(Modifier, aidaAdded.value)
}
