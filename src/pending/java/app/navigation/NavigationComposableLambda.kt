package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.favorites.ui2.ScreenActionLambda
import app.route.detail.routeDetailScreen
import app.route.result.RouteResultScreen
import de.zenbetro.info.navigation.ArgumentViewModel
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

/** Content of the destination that shows [routeDetailScreen]. */
internal fun routeDetailDestination(
    navController: NavHostController,
    argumentViewModel: ArgumentViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    routeDetailScreen(
        Modifier,
        NavControllerAction(navController, 12),
        NavControllerCallback(navController, 0),
        NavControllerHandler(navController, 23),
        NavControllerListener(navController, 4),
        ScreenActionLambda(8, argumentViewModel, navController)
    )
}

/** Content of the destination that shows [RouteResultScreen]. */
internal fun routeResultDestination(
    navController: NavHostController,
    argumentViewModel: ArgumentViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RouteResultScreen(
        NavControllerAction(navController, 13),
        NavControllerAction(navController, 14),
        NavControllerHandler(navController, 24),
        NavControllerResultHandler(navController),
        NavControllerListener(navController, 5),
        NavigationComposableLambda(argumentViewModel, navController),
        NavControllerHandler(navController, 25)
    )
}

/**
 * Handles a chosen schedule: stores the route detail argument and navigates to the route detail
 * destination.
 */
internal fun NavigationComposableLambda(
    argumentViewModel: ArgumentViewModel,
    navController: NavHostController
): (ScheduleInfo, Place?, Boolean, Set<ConnectionReminder>) -> Unit = { scheduleInfo, destination, autoSearch, routeOptions ->
    val argument = RouteDetailArgument(scheduleInfo, destination, autoSearch, routeOptions)
    argumentViewModel.launchArgumentJob("ROUTE_DETAIL_ARGUMENT_KEY", argument, RouteDetailArgument::class)
    NavActions.navigate(navController, "ROUTE_DETAIL_ARGUMENT_KEY")
}
