package app.navigation

import androidx.navigation.NavHostController
import app.alarm3.Severity
import app.bookmark.db.ConnectionItem
import app.favorites.ui2.ScreenActionLambda
import de.zenbetro.info.navigation.ArgumentViewModel

/**
 * The notification overview's reminder tab: a chosen connection opens the bookmarked connection
 * reminder dialog over its schedule, launched as the [Severity] whose ordinal is [kind], its
 * argument stored first (as the route detail's reminder button does).
 */
internal class ArgumentNavigationAction(
    private val kind: Int,
    private val navController: NavHostController,
    private val argumentViewModel: ArgumentViewModel,
) : (Any?) -> Unit {
    override fun invoke(connection: Any?) {
        ScreenActionLambda(8, argumentViewModel, navController)(
            (connection as ConnectionItem).scheduleInfo,
            Severity.entries[kind],
        )
    }
}
