package app.ui2

import androidx.navigation.NavHostController
import app.argument.WalletDialogDestination
import app.argument.navigate

class NavigateLambda(private val navController: NavHostController) : Function0<Unit> {

    override operator fun invoke() {

        val dialog = WalletDialogDestination.INSTANCE

        // The destination's arguments go with it; no options.
        navController.navigate(destination = dialog)
    }
}
