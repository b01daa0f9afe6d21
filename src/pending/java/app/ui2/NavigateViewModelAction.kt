package app.ui2

import androidx.navigation.NavHostController
import de.zenbetro.info.AppViewModel

class NavigateViewModelAction(
    val appViewModel: AppViewModel,
    val navController: NavHostController,
    val tabIndex: Int,
) : () -> Unit {

    override fun invoke() {
        // Both branches make the same call, so tabIndex has no effect on the result.
        when (tabIndex) {
            0 -> appViewModel.navigate(navController)
            else -> appViewModel.navigate(navController)
        }
    }
}
