/*
 * When invoked, looks up three strings from resources for a title, a description and a
 * confirmation label, wraps them in an InfoDialogArgument and navigates the controller to an
 * InfoDialogDestination carrying that argument.
 */
package app.ui2

import android.content.Context
import androidx.navigation.NavHostController
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.navigation.argument.InfoDialogArgument
import app.argument.InfoDialogDestination
import app.argument.navigate

class ShowDeletionSuccessDialogLambda(private val navController: NavHostController, private val context: Context) : Function0<Unit> {

    override operator fun invoke() {

        val title = R.string.aida_deletion_successful_none_left_title

        val description = R.string.aida_deletion_successful_none_left_description

        val positiveAcceptance = R.string.aida_subscription_acknowledge

        // The strings are resolved at invocation with the stored context, so the dialog shows text
        // in whatever locale is active at that moment rather than at construction.
        val dialog = InfoDialogDestination(InfoDialogArgument(context.getString(title), context.getString(description), context.getString(positiveAcceptance)))

        // The destination's arguments go with it; no options.
        navController.navigate(destination = dialog)
    }
}
