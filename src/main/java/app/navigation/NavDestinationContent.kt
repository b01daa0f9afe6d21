/*
 * Renders one screen of the navigation graph, chosen by an integer destination id, whenever the
 * navigation host composes that destination. NavDestinationContent is itself a composable function
 * of the animation scope and the back-stack entry, so an instance can be handed to a host as a
 * destination's content. invoke reads the screen's argument from the entry's arguments bundle and
 * builds the callback objects that tie the screen's events to the shared NavHostController. It
 * then calls the screen, with every branch wrapped in optional trace events. Two branches also
 * find an earlier back-stack entry and cache it in the composition, so their screen can take
 * ViewModels from that entry.
 */
package app.navigation

import qualevex.QualeVexScreen
import aida.screen.error.showScreen as AlreadyExistsScreen
import bravitor.PreviewAidaSubscriptionScreen
import analytics.AddFavoriteLineScreen
import app.alarm3.DisturbanceLineArgument
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.announcements.list.AnnouncementListScreen
import announcements.AnnouncementsOverviewScreen
import app.compose.AppInfoScreen
import app.home.dashboard.ActionDispatcher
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
import app.data.database.DispatchLambda
import app.screen.state.SetFavoriteNameScreen
import favorites.setplace.SetFavoritePlaceScreen
import favorites.overview.FavoritesScreen
import app.ui.LantaTroStationSequenceIndistinguishableScreen as IndistinguishableScreen
import app.disturbance2.SelectLantaTroLineScreen as SelectDisturbanceAlarmLineScreen
import linedetail.LineDetailScreen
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
import lantatro.stationselection.LantaTroStationsSelectionScreen as StationSelectionScreen
import app.route.compose.LocalDarkTheme
import app.ticket.ui.TicketOverviewScreen
import logcat.asLog
import logcat.logcat

/**
 * Both properties are read-only, so an instance always renders the same branch and navigates
 * through the same controller; every callback object built in invoke receives this controller.
 */
class NavDestinationContent(
    val navController: NavHostController,
    val destinationId: Int
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Called by the host inside a composition, on first display and on each recomposition. Every
     * branch that parses an argument uses a safe cast followed by an elvis throw. A missing
     * bundle, a missing key and a value of another type all end in the same
     * IllegalArgumentException, which is thrown during composition before the screen is called.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Captured once at the top. Only the branches for ids 5 and 6 use it, to read and write
        // their cached parent entry in the slot table directly.
        val composer = currentComposer
        // Passed to every traceEventStart as the changed flags, so each trace section is recorded
        // with zero flags.
        val changed = 0
        // Ids 0 to 22 each have their own branch. Every other value, including negatives and
        // anything from 23 up, falls through to QualeVexScreen.
        when (destinationId) {
            // Product-name screen: its argument is a plain String rather than an argument class.
            0 -> {
                // Both trace checks are evaluated on their own, so a section is opened and closed
                // only while a trace is being recorded; otherwise the branch just renders its
                // screen.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1309496518, changed, -1,
                        "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:295)"
                    )
                }
                // For example, an entry whose "argument" holds an Int fails the String cast,
                // yields null and reaches the throw, exactly as a missing key would.
                val argument = entry.arguments?.get("argument") as? String
                    ?: throw IllegalArgumentException("Can't parse argument into ${String::class.simpleName}")
                // The action object is built anew on every recomposition, and no remember is used,
                // so it carries no state across recompositions beyond the controller and its
                // number.
                AlreadyExistsScreen(productName = argument, onAction = InfoDialogNavigationAction(navController, 0))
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
                // Same parse-or-throw rule, but the value must be an AnnouncementOverviewArgument.
                val argument = entry.arguments?.get("argument") as? AnnouncementOverviewArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${AnnouncementOverviewArgument::class.simpleName}"
                    )
                // The click lambda builds a RouteCallbacks only when it is invoked and forwards
                // the clicked value to it. The back action, by contrast, is built once per
                // composition and passed as an object.
                AnnouncementsOverviewScreen(
                    argument = argument,
                    onAnnouncementClick = { RouteCallbacks(navController, 0)(it) },
                    onNavigationClick = InfoDialogNavigationAction(navController, 3),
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
                // Rejects the entry with the same exception if the argument is not an
                // AnnouncementListArgument.
                val argument = entry.arguments?.get("argument") as? AnnouncementListArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${AnnouncementListArgument::class.simpleName}"
                    )
                // Item, detail and select events each get their own RouteCallbacks number (1, 2
                // and 3), each created lazily inside its lambda when the event fires.
                AnnouncementListScreen(
                    argument = argument,
                    navigateToLantaTroStationSelection = NavigationActions(navController, 0),
                    onBackClick = InfoDialogNavigationAction(navController, 5),
                    onItemClick = { RouteCallbacks(navController, 1)(it) },
                    onDetailClick = { RouteCallbacks(navController, 2)(it) },
                    onItemSelect = { RouteCallbacks(navController, 3)(it) },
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
                // The onboarding screen needs a DisturbanceLineArgument; the cast fails the same
                // way as the other branches.
                val argument = entry.arguments?.get("argument") as? DisturbanceLineArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${DisturbanceLineArgument::class.simpleName}"
                    )
                // Only argument.line reaches the screen. The three navigation actions use numbers
                // 8, 9 and 10.
                LantaTroLineOnboardingScreen(
                    line = argument.line,
                    navigateUp = InfoDialogNavigationAction(navController, 8),
                    navigateToStationSelection = InfoDialogNavigationAction(navController, 9),
                    navigateToStationSequenceIndistinguishable = InfoDialogNavigationAction(navController, 10),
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
                // No argument is read here, so this branch cannot throw for a bad bundle; its
                // actions use numbers 11 to 13.
                SelectDisturbanceAlarmLineScreen(
                    navigateUp = InfoDialogNavigationAction(navController, 11),
                    navigateToStationSelection = InfoDialogNavigationAction(navController, 12),
                    navigateToStationSequenceIndistinguishable = InfoDialogNavigationAction(navController, 13),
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
                // The group key must stay paired with the endReplaceableGroup below. It keeps the
                // cached entry's slot at a stable position, so rememberedValue reads what this
                // branch stored before.
                composer.startReplaceableGroup(-111784199)
                // True when the entry differs from the one seen in the previous composition of
                // this group; a new back-stack entry therefore forces a fresh lookup instead of
                // reusing a stale parent.
                val entryChanged = composer.changed(entry)
                var remembered = composer.rememberedValue()
                // Composer.Empty marks a slot that was never written, which is the state on first
                // composition.
                if (entryChanged || remembered === Composer.Empty) {
                    // the parent entry is the line selection, else the line onboarding, else the screen's own route
                    val lineSelectionEntry = try {
                        // getBackStackEntry throws when no entry with that route is on the back
                        // stack, so absence is turned into a thrown exception that the catch maps
                        // to null.
                        navController.getBackStackEntry("lantaTro/lineSelection")
                    } catch (e: Throwable) {
                        // The failure is only logged at debug priority; asLog renders the
                        // throwable with its stack trace and the scope serves as the log receiver.
                        scope.logcat(LogPriority.DEBUG) { e.asLog() }
                        null
                    }
                    // Trace: with a stack of lineOnboarding then this screen, the lineSelection
                    // lookup throws and gives null, the lineOnboarding lookup succeeds, and that
                    // entry is stored.
                    remembered = if (lineSelectionEntry == null) {
                        val lineOnboardingEntry = try {
                            navController.getBackStackEntry("lantaTro/lineOnboarding")
                        } catch (e: Throwable) {
                            scope.logcat(LogPriority.DEBUG) { e.asLog() }
                            null
                        }
                        // The last route is looked up without a try, so if none of the three
                        // routes is on the back stack the exception escapes into composition.
                        lineOnboardingEntry
                            ?: navController.getBackStackEntry("lantaTro/stationSequenceIndistinguishable")
                    } else {
                        lineSelectionEntry
                    }
                    // Once stored, later recompositions with the same entry skip all three lookups
                    // and reuse this value.
                    composer.updateRememberedValue(remembered)
                }
                // The cast holds because this group's slot is only ever written with a
                // NavBackStackEntry.
                val parentNavEntry = remembered as NavBackStackEntry
                composer.endReplaceableGroup()
                // A NavBackStackEntry is a ViewModelStoreOwner. Passing the parent instead of the
                // current entry lets ViewModels taken from it live as long as that earlier step,
                // not just this screen.
                IndistinguishableScreen(
                    viewModelStoreOwner = parentNavEntry,
                    onNavigationClick = InfoDialogNavigationAction(navController, 14),
                    onProceedClick = InfoDialogNavigationAction(navController, 15),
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
                // Same caching and lookup as the id 5 branch, under its own group key, so the two
                // branches never share a slot.
                composer.startReplaceableGroup(-111783321)
                val entryChanged = composer.changed(entry)
                var remembered = composer.rememberedValue()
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
                        // The only difference from the id 5 branch is the final route,
                        // stationSelection; it is again unguarded and throws when absent.
                        lineOnboardingEntry
                            ?: navController.getBackStackEntry("lantaTro/stationSelection")
                    } else {
                        lineSelectionEntry
                    }
                    composer.updateRememberedValue(remembered)
                }
                val parentNavEntry = remembered as NavBackStackEntry
                composer.endReplaceableGroup()
                // Receives the resolved parent entry as its ViewModel owner, with navigation
                // actions 16 and 17.
                StationSelectionScreen(
                    viewModelStoreOwner = parentNavEntry,
                    onNavigationClick = InfoDialogNavigationAction(navController, 16),
                    onContinue = InfoDialogNavigationAction(navController, 17),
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
                // Arguments are positional. The first is a navigation action object; the second
                // builds RouteCallbacks 8 per call.
                AddFavoriteLineScreen(
                    InfoDialogNavigationAction(navController, 24),
                    { RouteCallbacks(navController, 8)(it) },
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
                // A scope bound to this composition: work started from it stops with this destination.
                val coroutineScope = rememberCoroutineScope()
                // There is no throw here: a missing or mistyped argument becomes null and is
                // handed to the screen as null.
                val argument = entry.arguments?.get("argument") as? FavoritesOverviewArgument
                // This screen takes three navigation actions, three lazily built RouteCallbacks
                // and LocalitySelectionAction variant 0, which gets this destination's coroutine
                // scope.
                FavoritesScreen(
                    argument,
                    InfoDialogNavigationAction(navController, 25),
                    InfoDialogNavigationAction(navController, 26),
                    InfoDialogNavigationAction(navController, 27),
                    { RouteCallbacks(navController, 9)(it) },
                    { RouteCallbacks(navController, 10)(it) },
                    { RouteCallbacks(navController, 11)(it) },
                    LocalitySelectionAction(navController, coroutineScope, 0),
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
                val argument = entry.arguments?.get("argument") as? SetFavoriteNameArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${SetFavoriteNameArgument::class.simpleName}"
                    )
                // The name-set lambda captures the parsed argument, so each DispatchLambda it
                // builds works on the same argument the screen was opened with.
                SetFavoriteNameScreen(
                    argument = argument,
                    onNavigationClick = InfoDialogNavigationAction(navController, 28),
                    onFavoriteNameSet = { ui.component.DispatchLambda(14, navController, argument)() },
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
                // A scope bound to this composition: work started from it stops with this destination.
                val coroutineScope = rememberCoroutineScope()
                // Nullable like the favourites overview: an absent or mistyped argument gives null
                // rather than an exception.
                val argument = entry.arguments?.get("argument") as? SetFavoritePlaceArgument
                // A second bundle key chooses which special favourite is being set; it is read as
                // an optional String.
                val favoriteTypeString = entry.arguments?.get("argument_favorite_set_place_type") as? String
                // Only the exact string "home" selects HomeFavorite. "work", any other text, a
                // null value or a missing key all give WorkFavorite.
                val favoriteType: FavoriteBase = if (favoriteTypeString == "home") HomeFavorite else WorkFavorite
                // argument?.launchType passes null on when the argument was missing;
                // LocalitySelectionAction uses variant 1 here.
                SetFavoritePlaceScreen(
                    argument?.launchType,
                    favoriteType,
                    InfoDialogNavigationAction(navController, 29),
                    { RouteCallbacks(navController, 12)(it) },
                    // a place saved: back to the screen that opened this one (the special favourites list those still unset)
                    { navController.navigateUp() },
                    LocalitySelectionAction(navController, coroutineScope, 1),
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
                // Back goes through a lambda that builds NavigationAction 1 at click time. Place
                // taps forward the chosen value to RouteCallbacks 13.
                SetSpecialFavoritesScreen(
                    onNavigationClick = { NavigationAction(navController, 1)() },
                    onSetFavoritePlaceClick = { RouteCallbacks(navController, 13)(it) },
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
                // Line detail cannot render without its argument and throws if it is missing or of
                // another type.
                val arg = entry.arguments?.get("argument") as? LineDetailArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${LineDetailArgument::class.simpleName}"
                    )
                // The second argument is the back callback, built as NavigationAction 8 when
                // invoked.
                LineDetailScreen(arg, { NavigationAction(navController, 8)() })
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
                // A scope bound to this composition: work started from it stops with this destination.
                val coroutineScope = rememberCoroutineScope()
                // Route search takes no argument. It gets NavigationAction 15 for back,
                // NavigationActions 6, and LocalitySelectionAction variant 3 with this branch's
                // own scope.
                RouteSearchScreen(
                    { NavigationAction(navController, 15)() },
                    NavigationActions(navController, 6),
                    LocalitySelectionAction(navController, coroutineScope, 3),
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
                // A scope bound to this composition: work started from it stops with this destination.
                val coroutineScope = rememberCoroutineScope()
                // The scope is remembered before the parse, so it exists in the composition even
                // when the cast then fails and throws.
                val argument = entry.arguments?.get("argument") as? RouteViaSearchArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${RouteViaSearchArgument::class.simpleName}"
                    )
                // Selections go to RouteCallbacks 26; locality picks use LocalitySelectionAction
                // variant 4.
                RouteViaSearchScreen(
                    argument,
                    { NavigationAction(navController, 16)() },
                    { RouteCallbacks(navController, 26)(it) },
                    LocalitySelectionAction(navController, coroutineScope, 4),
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
                // Four positional callbacks, each building its NavigationAction (17 to 20) only
                // when invoked.
                SettingsScreen(
                    { NavigationAction(navController, 17)() },
                    { NavigationAction(navController, 18)() },
                    { NavigationAction(navController, 19)() },
                    { NavigationAction(navController, 20)() },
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
                // Two lazily built navigation actions, 21 and 22.
                AppInfoScreen(
                    { NavigationAction(navController, 21)() },
                    { NavigationAction(navController, 22)() },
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
                // The single callback builds NavigationAction 23 when invoked.
                AppearanceSettingsScreen(callback = { NavigationAction(navController, 23)() })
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
                // Back builds NavigationAction 24 at click time.
                LanguageSettingsScreen(onBackClick = { NavigationAction(navController, 24)() })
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
                // Mixes two kinds of callback: lambdas that build actions per call, and
                // LineOrAnnouncementNavigator variant 1, passed as an object built once per
                // composition.
                StationDetailContainer(
                    { NavigationAction(navController, 27)() },
                    { RouteCallbacks(navController, 27)(it) },
                    LineOrAnnouncementNavigator(navController, 1),
                    { RouteCallbacks(navController, 28)(it) },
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
                // A scope bound to this composition: work started from it stops with this destination.
                val coroutineScope = rememberCoroutineScope()
                // A nested trace section around the theme read; it opens and closes before the
                // outer section started above is ended.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1947409266, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-isInDarkMode> (HvvTheme.kt:42)"
                    )
                }
                // Reading a CompositionLocal subscribes this branch to it. A theme switch
                // recomposes the branch and builds a new ActionDispatcher with the new flag.
                val isInDarkMode: Boolean = LocalDarkTheme.current
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The dark-mode flag is copied into ActionDispatcher when it is built, so a
                // dispatcher only knows the theme that was current at its composition.
                StationSearchScreen(
                    { NavigationAction(navController, 28)() },
                    ActionDispatcher(navController, isInDarkMode, 4),
                    LocalitySelectionAction(navController, coroutineScope, 5),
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
                // The ticket overview requires a TicketOverviewArgument and throws the usual
                // exception otherwise.
                val argument = entry.arguments?.get("argument") as? TicketOverviewArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${TicketOverviewArgument::class.simpleName}"
                    )
                // Back builds NavigationAction 29; item events go to RouteCallbacks 29.
                TicketOverviewScreen(
                    argument,
                    { NavigationAction(navController, 29)() },
                    { RouteCallbacks(navController, 29)(it) },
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
                // Unlike every other branch, this one reads the "deeplink" key, and its exception
                // message says deeplink rather than argument.
                val deeplink = entry.arguments?.get("deeplink") as? AddAidaSubscriptionDeeplink
                    ?: throw IllegalArgumentException(
                        "Can't parse deeplink into ${AddAidaSubscriptionDeeplink::class.simpleName}"
                    )
                // The parsed deeplink is shared by three consumers: the screen itself,
                // SubscriptionStateHandler, and each DispatchLambda 29 built on callback.
                PreviewAidaSubscriptionScreen(
                    deeplink,
                    NavigateBackAction(navController, 1),
                    SubscriptionStateHandler(deeplink, navController),
                    { DispatchLambda(29, navController, deeplink)(it) },
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> {
                // There is no id guard here, so an id that is meant to be valid but has no case of
                // its own also lands in this branch.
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
                // Both callbacks are NavigateBackAction objects, variants 2 and 3, built once per
                // composition.
                QualeVexScreen(
                    arg,
                    NavigateBackAction(navController, 2),
                    NavigateBackAction(navController, 3),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
