/*
 * Returns a callback that navigates to the wallet dialog destination each time it is invoked.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.argument.WalletDialogDestination
import app.argument.navigate

fun NavigateToHomeAction(navController: NavHostController): () -> Unit = { navController.navigate(destination = WalletDialogDestination.INSTANCE) }
