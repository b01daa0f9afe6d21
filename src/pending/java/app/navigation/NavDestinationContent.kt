package app.navigation

import qualevex.QualeVexScreen
import aida.screen.error.AlreadyExistsScreen
import bravitor.PreviewAidaSubscriptionScreen
import analytics.AddFavoriteLineScreen
import app.alarm3.DisturbanceLineArgument
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.announcements.list.AnnouncementListScreen
import announcements.AnnouncementsOverviewScreen
import app.compose.AppInfoScreen
import callbacks.ControllerArgumentCallbacks
import darkmode.DarkModeNavActions
import de.zenbetro.info.navigation.argument.QualeVexArgument
import de.zenbetro.info.navigation.argument.AnnouncementListArgument
import de.zenbetro.info.navigation.argument.AnnouncementOverviewArgument
import de.zenbetro.info.navigation.argument.FavoritesOverviewArgument
import de.zenbetro.info.navigation.argument.LineDetailArgument
import de.zenbetro.info.navigation.argument.RouteViaSearchArgument
import de.zenbetro.info.navigation.argument.SetFavoriteNameArgument
import de.zenbetro.info.navigation.argument.SetFavoritePlaceArgument
import de.zenbetro.info.navigation.argument.TicketOverviewArgument
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink
import deeplinkcallbacks.ControllerDeeplinkCallbacks
import app.screen.state.SetFavoriteNameScreen
import favorites.setplace.SetFavoritePlaceScreen
import favorites.overview.FavoritesScreen
import indistinguishable.IndistinguishableScreen
import lineselection.SelectDisturbanceAlarmLineScreen
import linedetail.LineDetailRoute
import logcat.LogPriority
import disturbance.onboarding.LantaTroLineOnboardingScreen
import app.places.FavoriteBase
import app.places.HomeFavorite
import app.places.WorkFavorite
import routesearch.RouteSearchScreen
import app.ui.routeplanner.RouteViaSearchScreen
import settings.screen.AppearanceSettingsScreen
import settings.screen.LanguageSettingsScreen
import settings.screen.SettingsScreen
import app.favorites2.SetSpecialFavoritesScreen
import station.detail.StationDetailContainer
import smex.StationSearchScreen
import lantatro.stationselection.StationSelectionScreen
import theme.ThemeLocals
import app.ticket.ui.TicketOverviewScreen
import kotlin.coroutines.EmptyCoroutineContext
import logcat.asLog
import logcat.logcat

/**
 * One instance serves one destination. destinationId picks the branch in invoke, and navController
 * is shared by every action object built there, so all of them drive the same back stack.
 */
class NavDestinationContent(
    val navController: NavHostController,
    val destinationId: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Draws the screen for destinationId from the given back-stack entry. changed is only handed
     * to traceEventStart. Each screen call gets its own flag values instead.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Ids 0 to 22 each have their own branch. Every other value, including negatives and
        // anything from 23 up, falls through to QualeVexScreen.
        when (destinationId) {
            0 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1309496518, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:295)"
                    )
                }
                // Only a String stored under "argument" passes. A null arguments bundle, a missing
                // key or any other type throws before the screen is shown. An empty string passes.
                val argument = entry.arguments?.get("argument") as? String
                    ?: throw IllegalArgumentException("Can't parse argument into ${String::class.simpleName}")
                // The last value, 1, sets only bit 0, which is the position of the leading null
                // argument.
                AlreadyExistsScreen.showScreen(null, argument, NavActions(navController, 0), composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            1 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2009562888, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:349)"
                    )
                }
                // A value that is not an AnnouncementOverviewArgument, or no value at all, throws
                // before the screen is drawn.
                val argument = entry.arguments?.get("argument") as? AnnouncementOverviewArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${AnnouncementOverviewArgument::class.simpleName}"
                    )
                AnnouncementsOverviewScreen.showScreen(
                    null,
                    argument,
                    NavArgumentActions(navController, 0),
                    NavActions(navController, 3),
                    composer,
                    AnnouncementOverviewArgument.`$stable` shl 3,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            2 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1585338038, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:363)"
                    )
                }
                // A missing or mistyped argument throws here, before any action object is built.
                val argument = entry.arguments?.get("argument") as? AnnouncementListArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${AnnouncementListArgument::class.simpleName}"
                    )
                AnnouncementListScreen.showScreen(
                    null,
                    argument,
                    NavRouteActions(navController, 0),
                    NavActions(navController, 5),
                    NavArgumentActions(navController, 1),
                    NavArgumentActions(navController, 2),
                    NavArgumentActions(navController, 3),
                    composer,
                    AnnouncementListArgument.`$stable` shl 3,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            3 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -912178795, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:657)"
                    )
                }
                // The whole DisturbanceLineArgument must be present and of this type, even though
                // only its line goes on to the screen.
                val argument = entry.arguments?.get("argument") as? DisturbanceLineArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${DisturbanceLineArgument::class.simpleName}"
                    )
                // Only argument.line is passed, not the argument object itself.
                LantaTroLineOnboardingScreen.showScreen(
                    null,
                    argument.line,
                    NavActions(navController, 8),
                    NavActions(navController, 9),
                    NavActions(navController, 10),
                    composer,
                    0,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            4 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        885271668, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:669)"
                    )
                }
                // This destination reads nothing from the entry. Only the three action objects are
                // passed.
                SelectDisturbanceAlarmLineScreen.showScreen(
                    null,
                    NavActions(navController, 11),
                    NavActions(navController, 12),
                    NavActions(navController, 13),
                    composer,
                    0,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            5 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1239167334, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:678)"
                    )
                }
                // The group opened here must close before the screen is called. The remembered
                // parent entry is stored inside it.
                composer.startReplaceableGroup(-111784199)
                val entryChanged = composer.changed(entry)
                var remembered = composer.rememberedValue()
                // The parent lookup runs only on first composition, when nothing is stored yet, or
                // when this destination's entry changes. Otherwise the entry found before is
                // reused, so back-stack changes that leave entry the same do not pick a new
                // parent.
                if (entryChanged || remembered === Composer.Empty) {
                    // the parent entry is the line selection, else the line onboarding, else the screen's own route
                    val lineSelectionEntry = try {
                        // getBackStackEntry throws when the route is not on the back stack. Here
                        // the throw is caught and turned into null so the next route can be tried.
                        navController.getBackStackEntry("lantaTro/lineSelection")
                    } catch (e: Throwable) {
                        // A missing route is an expected outcome at this step, so it is logged at
                        // DEBUG only. The message is built only when that level is enabled.
                        scope.logcat(LogPriority.DEBUG) { e.asLog() }
                        null
                    }
                    remembered = if (lineSelectionEntry == null) {
                        val lineOnboardingEntry = try {
                            navController.getBackStackEntry("lantaTro/lineOnboarding")
                        } catch (e: Throwable) {
                            scope.logcat(LogPriority.DEBUG) { e.asLog() }
                            null
                        }
                        // The last fallback is not wrapped in try. If none of the three routes is
                        // on the back stack, its exception leaves this composition.
                        lineOnboardingEntry
                            ?: navController.getBackStackEntry("lantaTro/stationSequenceIndistinguishable")
                    } else {
                        lineSelectionEntry
                    }
                    composer.updateRememberedValue(remembered)
                }
                // After the block above has run, remembered always holds a back-stack entry. On
                // later passes it holds the value stored by updateRememberedValue, so the cast
                // holds either way.
                val parentNavEntry = remembered as NavBackStackEntry
                composer.endReplaceableGroup()
                // The screen gets the found parent entry, not entry. When lineSelection and
                // lineOnboarding are both on the stack, lineSelection wins.
                IndistinguishableScreen.showScreen(
                    null,
                    parentNavEntry,
                    NavActions(navController, 14),
                    NavActions(navController, 15),
                    composer,
                    64,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            6 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1258349499, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:690)"
                    )
                }
                // The group opened here must close before the screen is called. The remembered
                // parent entry is stored inside it.
                composer.startReplaceableGroup(-111783321)
                val entryChanged = composer.changed(entry)
                var remembered = composer.rememberedValue()
                // Same recompute rule as destination 5: the lookup reruns only on first
                // composition or when entry changes.
                if (entryChanged || remembered === Composer.Empty) {
                    // the parent entry is the line selection, else the line onboarding, else the screen's own route
                    val lineSelectionEntry = try {
                        navController.getBackStackEntry("lantaTro/lineSelection")
                    } catch (e: Throwable) {
                        scope.logcat(LogPriority.DEBUG) { e.asLog() }
                        null
                    }
                    remembered = if (lineSelectionEntry == null) {
                        val lineOnboardingEntry = try {
                            navController.getBackStackEntry("lantaTro/lineOnboarding")
                        } catch (e: Throwable) {
                            scope.logcat(LogPriority.DEBUG) { e.asLog() }
                            null
                        }
                        // Same order as destination 5: lineSelection, then lineOnboarding. The
                        // uncaught final fallback here is stationSelection instead of
                        // stationSequenceIndistinguishable.
                        lineOnboardingEntry
                            ?: navController.getBackStackEntry("lantaTro/stationSelection")
                    } else {
                        lineSelectionEntry
                    }
                    composer.updateRememberedValue(remembered)
                }
                val parentNavEntry = remembered as NavBackStackEntry
                composer.endReplaceableGroup()
                // The last value, 17, is binary 10001. Bits 0 and 4 are set, which are the
                // positions of the two null arguments in this call.
                StationSelectionScreen.showScreen(
                    null,
                    parentNavEntry,
                    NavActions(navController, 16),
                    NavActions(navController, 17),
                    null,
                    composer,
                    64,
                    17
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            7 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1636485057, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:786)"
                    )
                }
                AddFavoriteLineScreen.showScreen(
                    NavActions(navController, 24),
                    NavArgumentActions(navController, 8),
                    composer,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            8 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -861031776, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:795)"
                    )
                }
                // remembers a coroutine scope bound to this composition
                val remembered = b_2.s(composer, 773894976, -492369756)
                // Composer.Empty means nothing has been stored yet, as on first composition. Only
                // then is a new scope created, so the same scope survives recompositions and
                // coroutines launched from it keep running.
                val canceller = if (remembered === Composer.Empty) {
                    b_2.k(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
                } else {
                    remembered
                }
                composer.endReplaceableGroup()
                // The canceller cancels its scope when it leaves composition. Work started through
                // ScopedNavActions therefore stops with this destination.
                val coroutineScope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                // Each endReplaceableGroup call pairs with a group start made before this point.
                // Dropping or adding one unbalances the composer.
                composer.endReplaceableGroup()
                // Unlike most destinations, a missing or mistyped argument does not throw here. It
                // reaches the screen as null.
                val argument = entry.arguments?.get("argument") as? FavoritesOverviewArgument
                FavoritesScreen.showScreen(
                    argument,
                    NavActions(navController, 25),
                    NavActions(navController, 26),
                    NavActions(navController, 27),
                    NavArgumentActions(navController, 9),
                    NavArgumentActions(navController, 10),
                    NavArgumentActions(navController, 11),
                    ScopedNavActions(navController, coroutineScope, 0),
                    composer,
                    FavoritesOverviewArgument.`$stable`,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            9 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        936418687, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:832)"
                    )
                }
                // A missing or mistyped SetFavoriteNameArgument throws. The screen never sees a
                // null argument.
                val argument = entry.arguments?.get("argument") as? SetFavoriteNameArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${SetFavoriteNameArgument::class.simpleName}"
                    )
                // ControllerArgumentCallbacks receives the same argument instance that the screen
                // gets, so both act on one value.
                SetFavoriteNameScreen.showScreen(
                    null,
                    argument,
                    NavActions(navController, 28),
                    ControllerArgumentCallbacks(14, navController, argument),
                    composer,
                    SetFavoriteNameArgument.`$stable` shl 3,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            10 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1561098146, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:849)"
                    )
                }
                // remembers a coroutine scope bound to this composition
                val remembered = b_2.s(composer, 773894976, -492369756)
                val canceller = if (remembered === Composer.Empty) {
                    b_2.k(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
                } else {
                    remembered
                }
                composer.endReplaceableGroup()
                val coroutineScope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.endReplaceableGroup()
                // Both lookups tolerate absence. A null argument sends a null launchType to the
                // screen.
                val argument = entry.arguments?.get("argument") as? SetFavoritePlaceArgument
                val favoriteTypeString = entry.arguments?.get("argument_favorite_set_place_type") as? String
                // Only the exact string "home" gives HomeFavorite. A missing key, a different case
                // such as "Home", or any other value gives WorkFavorite.
                val favoriteType: FavoriteBase = if (favoriteTypeString == "home") HomeFavorite else WorkFavorite
                SetFavoritePlaceScreen.showScreen(
                    argument?.launchType,
                    favoriteType,
                    NavActions(navController, 29),
                    NavArgumentActions(navController, 12),
                    NavScreenActions(navController, 0),
                    ScopedNavActions(navController, coroutineScope, 1),
                    composer,
                    0,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            11 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        236352317, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:879)"
                    )
                }
                SetSpecialFavoritesScreen.showScreen(
                    null,
                    NavScreenActions(navController, 1),
                    NavArgumentActions(navController, 13),
                    composer,
                    0,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            12 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1371959994, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:994)"
                    )
                }
                // A missing or mistyped LineDetailArgument throws before the route is drawn.
                val arg = entry.arguments?.get("argument") as? LineDetailArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${LineDetailArgument::class.simpleName}"
                    )
                LineDetailRoute.showScreen(arg, NavScreenActions(navController, 8), composer, LineDetailArgument.`$stable`)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            13 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -974642271, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1202)"
                    )
                }
                // remembers a coroutine scope bound to this composition
                val remembered = b_2.s(composer, 773894976, -492369756)
                val canceller = if (remembered === Composer.Empty) {
                    b_2.k(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
                } else {
                    remembered
                }
                composer.endReplaceableGroup()
                val coroutineScope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.endReplaceableGroup()
                RouteSearchScreen.showScreen(
                    NavScreenActions(navController, 15),
                    NavRouteActions(navController, 6),
                    ScopedNavActions(navController, coroutineScope, 3),
                    composer,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            14 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        822808192, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1227)"
                    )
                }
                // remembers a coroutine scope bound to this composition
                val remembered = b_2.s(composer, 773894976, -492369756)
                val canceller = if (remembered === Composer.Empty) {
                    b_2.k(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
                } else {
                    remembered
                }
                composer.endReplaceableGroup()
                val coroutineScope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.endReplaceableGroup()
                // The scope above is created before this check. If the argument is missing or
                // mistyped, the throw happens after the scope has already been remembered.
                val argument = entry.arguments?.get("argument") as? RouteViaSearchArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${RouteViaSearchArgument::class.simpleName}"
                    )
                RouteViaSearchScreen.showScreen(
                    argument,
                    NavScreenActions(navController, 16),
                    NavArgumentActions(navController, 26),
                    ScopedNavActions(navController, coroutineScope, 4),
                    composer,
                    RouteViaSearchArgument.`$stable`
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            15 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1674708641, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1246)"
                    )
                }
                SettingsScreen.showScreen(
                    NavScreenActions(navController, 17),
                    NavScreenActions(navController, 18),
                    NavScreenActions(navController, 19),
                    NavScreenActions(navController, 20),
                    composer,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            16 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        122741822, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1254)"
                    )
                }
                AppInfoScreen.showScreen(
                    NavScreenActions(navController, 21),
                    NavScreenActions(navController, 22),
                    composer,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            17 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1011946344, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1260)"
                    )
                }
                AppearanceSettingsScreen.showScreen(null, NavScreenActions(navController, 23), composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            18 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1485570489, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1263)"
                    )
                }
                LanguageSettingsScreen.showScreen(null, NavScreenActions(navController, 24), composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            19 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -388186396, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1354)"
                    )
                }
                // No argument is read from the entry here. The screen gets only its action
                // objects.
                StationDetailContainer.showScreen(
                    NavScreenActions(navController, 27),
                    NavArgumentActions(navController, 27),
                    NavStationActions(navController, 1),
                    NavArgumentActions(navController, 28),
                    composer,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            20 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1409264067, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1372)"
                    )
                }
                // remembers a coroutine scope bound to this composition
                val remembered = b_2.s(composer, 773894976, -492369756)
                val canceller = if (remembered === Composer.Empty) {
                    b_2.k(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer)
                } else {
                    remembered
                }
                composer.endReplaceableGroup()
                val coroutineScope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.endReplaceableGroup()
                // This trace pair nests inside the one opened for destination 20. Its end comes
                // before the screen call, and the outer end comes after it.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1947409266, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-isInDarkMode> (HvvTheme.kt:42)"
                    )
                }
                // Read during composition. DarkModeNavActions is built with the value seen now,
                // and a theme change reaches it only when this destination recomposes.
                val isInDarkMode: Boolean = composer.consume(ThemeLocals.LocalDarkMode)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                StationSearchScreen.showScreen(
                    NavScreenActions(navController, 28),
                    DarkModeNavActions(navController, isInDarkMode, 4),
                    ScopedNavActions(navController, coroutineScope, 5),
                    composer,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            21 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1088252766, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1396)"
                    )
                }
                // A missing or mistyped TicketOverviewArgument throws before the screen is drawn.
                val argument = entry.arguments?.get("argument") as? TicketOverviewArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${TicketOverviewArgument::class.simpleName}"
                    )
                TicketOverviewScreen.showScreen(
                    argument,
                    NavScreenActions(navController, 29),
                    NavArgumentActions(navController, 29),
                    composer,
                    TicketOverviewArgument.`$stable`
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            22 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -609430148, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:251)"
                    )
                }
                // This destination reads the "deeplink" key, not "argument". An entry carrying
                // only "argument" makes it throw.
                val deeplink = entry.arguments?.get("deeplink") as? AddAidaSubscriptionDeeplink
                    ?: throw IllegalArgumentException(
                        "Can't parse deeplink into ${AddAidaSubscriptionDeeplink::class.simpleName}"
                    )
                // One deeplink value goes to the screen, to the subscribe action and to the
                // callbacks, so all three see the same link.
                PreviewAidaSubscriptionScreen.showScreen(
                    deeplink,
                    AidaNavActions(navController, 1),
                    AidaSubscribeAction(deeplink, navController),
                    ControllerDeeplinkCallbacks(29, navController, deeplink),
                    composer,
                    AddAidaSubscriptionDeeplink.`$stable`
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1188020315, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:285)"
                    )
                }
                // Any destinationId outside 0 to 22 ends up here. It throws unless the entry holds
                // an QualeVexArgument under "argument".
                val arg = entry.arguments?.get("argument") as? QualeVexArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${QualeVexArgument::class.simpleName}"
                    )
                QualeVexScreen.showScreen(
                    arg,
                    AidaNavActions(navController, 2),
                    AidaNavActions(navController, 3),
                    composer,
                    QualeVexArgument.`$stable`
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
