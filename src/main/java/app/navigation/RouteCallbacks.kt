/*
 * Performs one navigation action per invocation, picked by the mode fixed at construction. invoke
 * casts its argument to the type each mode expects and forwards it to a helper. Helpers that serve
 * several modes branch on mode again. The fallback branches of handlePlace and openLine store a
 * value in the previous entry's saved state and then leave the screen. Only modes 5 and 7 return a
 * Flow of a returned value; every other mode returns Unit. An argument of the wrong type throws
 * ClassCastException.
 */
package app.navigation

import androidx.lifecycle.asFlow
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.navigation.argument.DialogLantaTroNavigationForLineArgument
import de.zenbetro.info.navigation.argument.LineDetailArgument
import de.zenbetro.info.navigation.argument.RouteSearchArgument
import de.zenbetro.info.navigation.argument.RouteViaSearchArgument
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink
import de.zenbetro.info.navigation.deeplink.RouteDetailDeeplink
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import aida.AidaSubscription
import app.alarm3.AddPlaceArgument
import app.alarm3.AddPlaceFavoriteArgument
import app.alarm3.DisturbanceLineArgument
import app.alarm3.EditLocationArgument
import app.alarm3.SetSpecialFavoriteArgument
import app.alarm3.SubscriptionAlarmArgument
import app.bookmark.db.ConnectionItem
import departures.Departure
import app.argument.LantaTroNavigationForLineRoute
import app.argument.LineDetailRoute
import app.argument.LineOnboardingDestination
import app.argument.RouteSearchRoute
import app.argument.RouteViaRoute
import app.argument.TimeSelectionEditDestination
import app.argument.navigate
import kotlinx.coroutines.flow.filterNotNull
import app.parcel.Line
import app.places.FavoriteType
import app.places.HomeFavorite
import app.places.LocationSource
import app.places.OtherFavorite
import app.places.WorkFavorite
import app.route.map.RouteStyleLambda
import model.timeframe.Disturbance
import disturbance.LantaTroSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onCompletion

// mode selects which navigation action an invocation performs
class RouteCallbacks(
    private val navController: NavHostController,
    private val mode: Int
) : (Any?) -> Any? {
    /**
     * Watches RETURN_KEY_TIME_FRAME_ARGUMENT on the entry for route, or on the current entry when
     * getBackStackEntry throws because route is not on the stack; with neither, the returned flow
     * is empty and ends at once.
     */
    fun observeReturnValue(route: String): Flow<*> {
        var flow: Flow<*> = emptyFlow<Any?>()
        val entry = runCatching { navController.getBackStackEntry(route) }.getOrNull()
            ?: navController.currentBackStackEntry
        if (entry != null) {
            val returnFlow = entry.savedStateHandle.getLiveData<Any?>("RETURN_KEY_TIME_FRAME_ARGUMENT").asFlow()
                .filterNotNull()

            // Only modes 5 and 7 reach here from invoke, so mode 5 passes 0 and mode 7 passes 1 as
            // the last argument.
            val removeKey = RemoveSavedStateKeyLambda(
                entry,
                "RETURN_KEY_TIME_FRAME_ARGUMENT",
                null,
                if (mode == 5) 0 else 1
            )
            // Cast to the receiver type onCompletion needs; generic types are erased, so nothing
            // is checked at runtime.
            @Suppress("UNCHECKED_CAST")
            flow = returnFlow.onCompletion(removeKey as suspend FlowCollector<Any>.(Throwable?) -> Unit)
        }
        return flow
    }

    /**
     * Reached with mode 12 or 15. Mode 12 opens naming with AddPlaceArgument; mode 15 takes the
     * else branch and opens route search with the location as destination and the destination
     * field focused.
     */
    fun navigateToLocation(locality: LocationSource) {
        when (mode) {
            12 -> {
                navController.navigateToSetFavoriteName(
                    favoriteTitleArgument = AddPlaceArgument.INSTANCE, locality = locality
                )

            }

            else -> {
                navController.navigateToRouteSearch(
                    RouteSearchArgument(dest = locality, focusDest = true)
                )
            }
        }
    }

    /**
     * Reached with modes 9, 10, 11, 13, 14, 16, 17, 18, 19, 24 and 26; mode 26 matches no branch
     * and takes the else path.
     */
    fun handlePlace(
        place: Place,
    ) {
        val addFavoriteArgument = AddPlaceFavoriteArgument.INSTANCE

        // Yields title text for work and home favorites only; null makes modes 11, 13 and 18 skip
        // navigation for any other favorite type.
        fun favoriteTypeString(favoriteType: FavoriteType): Int? {
            return when (favoriteType) {
                is WorkFavorite -> R.string.favorites_add_work
                is HomeFavorite -> R.string.favorites_add_home
                else -> null // OtherFavorite
            }
        }

        when (mode) {
            24 -> {
                navController.navigate(destination = RouteViaRoute(
                        RouteViaSearchArgument(place)
                    ))
            }

            9 -> {
                navController.navigateToSetFavoriteName(
                    favoriteTitleArgument = addFavoriteArgument, locality = place
                )

            }

            // Modes 10 and 17 both open place editing with EditLocationArgument and no extra
            // options.
            10 -> {
                navController.navigateToSetFavoritePlace(
                    specialFavoriteArgument = EditLocationArgument(place), navOptions = null
                )
            }

            11 -> {
                val textRes = favoriteTypeString(place.favoriteType)
                if (textRes != null) {
                    val argument = SetSpecialFavoriteArgument(place, textRes)
                    navController.navigateToSetFavoritePlace(
                        specialFavoriteArgument = argument, navOptions = null
                    )

                }
            }

            // Same as mode 11, but navigates with FAVORITE_PLACE_NAV_OPTIONS applied.
            13 -> {
                val textRes = favoriteTypeString(place.favoriteType)
                if (textRes != null) {
                    val argument = SetSpecialFavoriteArgument(place, textRes)
                    navController.navigateToSetFavoritePlace(
                        specialFavoriteArgument = argument,
                        navOptions = navOptions(RouteStyleLambda.FAVORITE_PLACE_NAV_OPTIONS as NavOptionsBuilder.() -> Unit)
                    )

                }
            }

            // Unlike 11, 13 and 18, this mode always navigates: any other favorite type falls back
            // to the edit-location text.
            14 -> {
                val textRes: Int =
                    when (place.favoriteType) {
                        is WorkFavorite -> R.string.favorites_add_work
                        is HomeFavorite -> R.string.favorites_add_home
                        else -> R.string.favorites_edit_location // OtherFavorite
                    }


                val argument = SetSpecialFavoriteArgument(place, textRes)
                navController.navigateToSetFavoritePlace(
                    specialFavoriteArgument = argument, navOptions = null
                )

            }

            // Same as mode 9.
            16 -> {
                navController.navigateToSetFavoriteName(
                    favoriteTitleArgument = addFavoriteArgument, locality = place
                )

            }

            // Same as mode 10.
            17 -> {
                navController.navigateToSetFavoritePlace(
                    specialFavoriteArgument = EditLocationArgument(place), navOptions = null
                )
            }

            18 -> {
                val textRes = favoriteTypeString(place.favoriteType)
                if (textRes != null) {
                    val argument = SetSpecialFavoriteArgument(place, textRes)
                    navController.navigateToSetFavoritePlace(
                        specialFavoriteArgument = argument, navOptions = null
                    )
                }
            }

            // Same target as modes 9 and 16, but with AddPlaceArgument instead of
            // AddPlaceFavoriteArgument.
            19 -> {
                navController.navigateToSetFavoriteName(
                    favoriteTitleArgument = AddPlaceArgument.INSTANCE, locality = place
                )
            }

            else -> {
                // Stores the place under RETURN_KEY_ROUTE_VIA_ITEM before navigateUp, so the
                // previous screen finds it when it comes back; with no previous entry it only
                // navigates up.
                val previousBackStackEntry = navController.previousBackStackEntry
                if (previousBackStackEntry != null) {

                    previousBackStackEntry.savedStateHandle["RETURN_KEY_ROUTE_VIA_ITEM"] = place
                }

                navController.navigateUp()
            }

        }
    }

    /**
     * Modes 0, 1 and 27 all open the announcement detail the same way.
     */
    fun openAnnouncement(info: AnnouncementInfo) {
        navController.navigateToAnnouncementDetail(announcementInfo = info)
    }

    /**
     * Mode 23 always opens the ticket overview; mode 25 opens it only when the schedule has at
     * least one tariff info, and otherwise does nothing.
     */
    fun openSchedule(info: ScheduleInfo) {
        when (mode) {
            23 -> {
                navController.navigateToTicketOverview(
                    scheduleInfo = info
                )
            }

            else -> {
                if (!info.schedule.tariffInfos.isEmpty()) {
                    navController.navigateToTicketOverview(
                        scheduleInfo = info
                    )
                }
            }
        }
    }

    /**
     * Modes 2 and 3 open line-specific screens; mode 8 returns the line to the previous entry
     * under SAVE_STATE_KEY_LINE and pops this one.
     */
    fun openLine(line: Line) {
        when (mode) {
            2 -> {
                val destination = LineOnboardingDestination(
                    DisturbanceLineArgument(line)
                )
                navController.navigate(destination = destination)
            }

            3 -> {
                val argument = DialogLantaTroNavigationForLineArgument(line)
                navController.navigate(destination = LantaTroNavigationForLineRoute(
                        argument
                    ))
            }

            else -> {
                val previousBackStackEntry = navController.previousBackStackEntry
                // Set before popBackStack, so the value is there when the previous entry becomes
                // current; a null previous entry skips the write.
                previousBackStackEntry?.savedStateHandle?.set("SAVE_STATE_KEY_LINE", line)
                navController.popBackStack()
            }
        }
    }

    /**
     * Modes 4 and 6 both open the location screen for the disturbance.
     */
    fun openItem(disturbance: Disturbance) {
        navController.navigateToLocation(disturbance = disturbance)
    }

    /**
     * Returns the Flow for modes 5 and 7 and Unit for all others; modes outside 0 to 28 treat p as
     * an AidaSubscription.
     */
    override operator fun invoke(p: Any?): Any {
        when (mode) {
            0, 1, 27 -> openAnnouncement(p as AnnouncementInfo)


            2, 3, 8 -> openLine(p as Line)

            4, 6 -> openItem(p as Disturbance)

            5, 7 -> return observeReturnValue(p as String)

            9, 10, 11, 13, 14, 16, 17, 18, 19, 24, 26 -> handlePlace(p as Place)

            12, 15 -> navigateToLocation(p as LocationSource)

            20 -> {
                val bookmarkedConnection = p as ConnectionItem
                // The route detail is addressed by a hash of the connection's sections, not by the
                // schedule itself.
                val sectionsHash = bookmarkedConnection.scheduleInfo.hashCodeOfSections()
                navController.navigateToRouteDetail(
                    routeDetailDeeplink = RouteDetailDeeplink(sectionsHash),
                )
            }

            23, 25 -> openSchedule(p as ScheduleInfo)

            21 -> {
                val lantaTroSubscription = p as LantaTroSubscription
                val argument = SubscriptionAlarmArgument(lantaTroSubscription)
                // Mode 21 opens time-selection editing for the subscription's alarm.
                navController.navigate(destination = TimeSelectionEditDestination(
                        argument,
                    ))
            }

            22 -> {
                val destination = RouteSearchRoute(
                    p as AddAidaSubscriptionDeeplink
                )

                // ONBOARDING_NAV_OPTIONS_1 is applied through navOptions, which runs the builder
                // lambda to produce the NavOptions.
                val options = navOptions(RouteStyleLambda.ONBOARDING_NAV_OPTIONS_1 as NavOptionsBuilder.() -> Unit)
                navController.navigate(destination = destination, navOptions = options, )
            }

            28 -> {
                // The shown time is referenceTime plus timeOffset minutes with seconds set to
                // zero; for example, 08:15:42 with offset 7 gives 08:22:00.
                val departure = p as Departure
                navController.navigate(destination = LineDetailRoute(
                        LineDetailArgument(
                            departure.service,
                            departure.serviceId,
                            departure.station,
                            departure.referenceTime
                                .plusMinutes(departure.timeOffset.toLong())
                                .withSecond(0)
                        ),
                    ), )
            }

            else -> {
                navController.navigateToSubscriptionDetail(
                    subscription = p as AidaSubscription
                )
            }
        }
        return Unit
    }
}
