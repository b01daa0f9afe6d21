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
import kotlinx.coroutines.CoroutineScope

/**
 * Main content behind the drawer: navigation host plus the added-animation overlay.
 */
@Composable
internal fun BoxWithConstraintsScope.DrawerInBackContent(
    navController: NavHostController,
    intent: Intent,
    drawerListener: (Any?) -> Unit,
    isDrawerActive: MutableState<Boolean>,
    exit: () -> Unit,
    coroutineScope: CoroutineScope,
    onBackPressedDispatcher: () -> Unit,
    viewModel: AppViewModel,
    context: Context,
) {
    // Built anew on each recomposition; nothing here is remembered except the drawer opener.
    val appNavigationModel = AppNavigationModel(navController = navController, intent = intent)

    val errorProperties = ErrorProperties(
        coroutineScope = coroutineScope,
        onBackPressedDispatcher = onBackPressedDispatcher,
        viewModel = viewModel,
        context = context,
        navController = navController,
    )

    // Keyed on the state object so the same lambda survives recomposition and AppNavigation does
    // not see a new callback each time.
    val drawerState = remember(isDrawerActive) {
        { isDrawerActive.value = true }
    }

    AppNavigation(
        appNavigationModel,
        drawerListener,
        errorProperties,
        drawerState,
        exit,
        ShowDeletionSuccessDialogLambda(navController, context),
    )

    // Drawn after AppNavigation so the animation sits on top of it.
    AidaAddedAnimation(Modifier, isDrawerActive.value)
}
