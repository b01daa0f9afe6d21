/*
 * Composable that joins a set of route options into one string separated by ", ". Each option is
 * formatted by a DisplayLambda built from the current Context.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.fetch.DisplayLambda

object RouteOptionsFormatter {
    @Composable
    operator fun invoke(routeOption: Set<RouteOption>): String {
        val context = LocalContext.current
        return routeOption.joinToString(transform = DisplayLambda(context, 4))
    }
}
