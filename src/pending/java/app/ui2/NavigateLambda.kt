package app.ui2

import androidx.navigation.NavHostController
import app.argument.WalletDialogDestination
import app.argument.navigate

class NavigateLambda(private val navController: NavHostController) : Function0<Unit> {

    override operator fun invoke() {

        val dialog = WalletDialogDestination

        // Passes null options, and the 14 is forwarded unchanged to the navigate helper.
        navController.navigate(destination = dialog)
    }
}
