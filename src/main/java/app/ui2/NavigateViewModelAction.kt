/*
 * Callback holding an app view model and a navigation controller; invoking it asks the view model
 * to show announcements through that controller.
 */
package app.ui2

import androidx.navigation.NavHostController
import de.zenbetro.info.AppViewModel

class NavigateViewModelAction(
    val appViewModel: AppViewModel,
    val navController: NavHostController,
    val tabIndex: Int = 0,
) : () -> Unit {

    override fun invoke() {
        when (tabIndex) {
            0 -> appViewModel.showAnnouncements(navController)
            else -> appViewModel.showAnnouncements(navController)
        }
    }
}
