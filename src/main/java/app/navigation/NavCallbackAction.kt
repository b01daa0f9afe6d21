package app.navigation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel

/**
 * The time selection's time frame callbacks (kinds 4 and 5 for the add flow, whose view model lives
 * in the selection entry, 6 and 7 for the edit route): opens the time frame dialog with the view
 * model's time frame at the given index, or with none for a new one. [owner] holds the
 * LantaTroViewModel the screen created.
 */
internal class NavCallbackAction(
    private val navController: NavHostController,
    private val owner: ViewModelStoreOwner,
    private val kind: Int,
) : (UInt?) -> Unit {
    override fun invoke(index: UInt?) {
        val viewModel = ViewModelProvider(owner)[LantaTroViewModel::class.java]
        navController.navigateToLocation(index?.let { viewModel.timeFrames.value[it.toInt()] })
    }
}
