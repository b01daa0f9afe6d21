/*
 * Packs five unrelated screen callbacks into one class: a private constructor stores a kind tag
 * and five untyped slots, and each public constructor fills those slots in its own order. The
 * branch for that kind later casts the slots back in the same order. Every call arrives through
 * the two-argument invoke. Composable kinds forward the composer and change flags to a lambda that
 * renders Content, while the other kinds treat the two arguments as data. Kind 2 logs an analytics
 * event for a chosen dashboard place by its type and then hands off to selectLocality; kind 4
 * reacts to an alarm add, edit or onboarding result by showing a snackbar and popping, or by
 * navigating onward.
 */
package announcements

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.alarm3.ArgumentKind
import app.argument.LantaTroNavigationAfterOnboardingRoute
import app.argument.navigate
import app.home.dashboard.LocalityNavigator
import app.home.dashboard.selectLocality
import app.navigation.AlarmAddedSnackbar
import app.parcel.Line
import app.places.AddressType
import app.places.Contact
import app.places.CoordinateLocationType
import app.places.CurrentLocationType
import app.places.LocationSource
import app.places.PoiLocationType
import app.places.StationPlaceType
import app.screen.state.BottomSection
import app.screen.state.UiState
import app.ui.event.AddressItem
import app.ui.event.ContactItem
import app.ui.event.PoiItem2
import app.ui.event.StationItem
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import favorites.setplace.PlaceSelectLambda
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.component.Toolbar

/**
 * Holds several screen callbacks in one class; [kind] selects which one an instance performs.
 * Kinds 0, 1 and 3 are composable contents, kinds 2 and 4 are plain two-argument callbacks.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val callback: Any?,
    private val third: Any?,
    private val last: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Kind 0 slots are first = pager state, second = analytics view model, callback = navigation
     * click, third = keyboard controller, last = scope; Content's kind 0 branch reads them in
     * exactly this order.
     */
    constructor(
        pagerState: PagerState,
        analyticsViewModel: AnalyticsViewModel,
        onNavigationClick: () -> Unit,
        keyboardController: SoftwareKeyboardController?,
        coroutineScope: CoroutineScope,
    ) : this(0, pagerState, analyticsViewModel, onNavigationClick, keyboardController, coroutineScope)

    /**
     * Kind 1 puts onClick in callback and the text field value in third, unlike the parameter
     * order; Content hands them to BottomSection as uiState, name, value, onValueChange, onClick.
     */
    constructor(
        uiState: UiState,
        name: String,
        textFieldValue: TextFieldValue,
        onValueChange: Function1<Any?, Unit>,
        onClick: () -> Unit,
    ) : this(1, uiState, name, onClick, textFieldValue, onValueChange)

    /**
     * Kind 2 stores the dashboard view model first although it is the second parameter; invoke
     * casts first to DashboardViewModel and second to AnalyticsViewModel.
     */
    constructor(
        analyticsViewModel: AnalyticsViewModel,
        dashboardViewModel: DashboardViewModel,
        onSelect: Function2<Any?, Any?, Unit>,
        onOpen: Function2<Any?, Any?, Unit>,
        onEdit: Function1<Any?, Unit>,
    ) : this(2, dashboardViewModel, analyticsViewModel, onSelect, onOpen, onEdit)

    /**
     * Kind 3 slots are first = elevation, second = titleHidden, callback = onBackClick, third =
     * content color, last = background color.
     */
    constructor(
        onBackClick: () -> Unit,
        elevation: State<Dp>,
        titleHidden: State<Boolean>,
        contentColor: State<Color>,
        backgroundColor: State<Color>,
    ) : this(3, elevation, titleHidden, onBackClick, contentColor, backgroundColor)

    /**
     * Kind 4 slots are first = back stack entry, second = nav controller, callback = snackbar host
     * state, third = context, last = scope.
     */
    constructor(
        coroutineScope: CoroutineScope,
        backStackEntry: NavBackStackEntry,
        navController: NavHostController,
        snackbarHostState: SnackbarHostState,
        context: Context,
    ) : this(4, backStackEntry, navController, snackbarHostState, context, coroutineScope)

    // A composable lambda is invoked with the composer and the changed flags.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * A kind paired with the wrong argument types fails with a ClassCastException at the casts
     * below.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // For composable kinds p1 is the Composer and p2 the changed bitmask, which arrives
            // boxed and so is read through Number.
            0, 1, 3 -> invoke(p1 as Composer, (p2 as Number).toInt())

            2 -> {
                val locality = p1 as LocationSource
                val index = (p2 as Number).toInt()
                // Example: a Place with StationPlaceType at index 3 yields StationItem(3);
                // coordinate, current-location or unknown places yield null, which skips only the
                // analytics event.
                val entry = when (locality) {
                    is Contact -> ContactItem(index)
                    is Place -> when (locality.placeType) {
                        is AddressType -> AddressItem(index)
                        is StationPlaceType -> StationItem(index)
                        is PoiLocationType -> PoiItem2(index)
                        is CoordinateLocationType, is CurrentLocationType, null -> null
                        else -> null
                    }
                    else -> null
                }

                if (entry != null) {
                    (second as AnalyticsViewModel).analytics.trackEvent(entry)
                }

                // onSelect is shared: LocalityNavigator gets it with the open callback, and
                // PlaceSelectLambda gets it with the edit callback; the trailing 0 and 2 are
                // passed through as they stand.
                val onSelect = callback as Function2<Any?, Any?, Unit>
                selectLocality(
                    first as DashboardViewModel,
                    locality,
                    LocalityNavigator(onSelect, third as Function2<Any?, Any?, Unit>, 0),
                    PlaceSelectLambda(onSelect, last as Function1<Any?, Unit>, 2)
                )
            }

            else -> {
                // Reached only by kind 4; p1 is the line the alarm concerns and p2 says how the
                // alarm screen was launched.
                val line = p1 as Line
                val launchType = p2 as ArgumentKind
                when (launchType) {
                    ArgumentKind.ADD, ArgumentKind.EDIT -> {
                        (last as CoroutineScope).launch {
                            AlarmAddedSnackbar(callback as SnackbarHostState, third as Context, line)
                        }
                        val navController = second as NavHostController
                        val route = (first as NavBackStackEntry).destination.route
                        // Inclusive pop removes the current destination itself; a null route falls
                        // back to the empty string.
                        navController.popBackStack(route ?: "", true)
                    }

                    ArgumentKind.ONBOARDING -> {
                        val destinationRoute =
                            (first as NavBackStackEntry).destination.route
                                ?: ""
                        val navController = second as NavHostController
                        // popUpTo with inclusive removes this screen, so going back from the next
                        // destination does not return here.
                        val navOptions = navOptions {
                            popUpTo(destinationRoute) { inclusive = true }
                        }
                        navController.navigate(destination = LantaTroNavigationAfterOnboardingRoute.INSTANCE, navOptions)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Content is reached only through here; one private lambda serves kinds 0, 1 and 3, and
     * Content branches on kind.
     */
    fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        when (kind) {
            0 -> {
                // The elevated surface matches the top bar that AnnouncementsOverviewScreen builds
                // around the same header.
                Surface(elevation = 8.dp) {
                    AnnouncementsOverviewContent(
                        onAction = callback as () -> Unit,
                        pagerState = first as PagerState,
                        analyticsViewModel = second as AnalyticsViewModel,
                        softwareKeyboardController = third as SoftwareKeyboardController?,
                        scope = last as CoroutineScope,
                    )
                }
            }

            1 -> {
                BottomSection(
                    first as UiState,
                    second as String,
                    third as TextFieldValue,
                    last as Function1<Any?, Unit>,
                    callback as () -> Unit,
                )
            }

            else -> {
                // This else branch serves kind 3, reading elevation from first and the
                // title-hidden flag from second.
                val toolbarState = (first as State<Dp>).value
                val title =
                    if ((second as State<Boolean>).value) null else stringResource(R.string.common_tickets)
                val colorState = third as State<Color>
                // Title and content use the same color (the toolbar tints its icon with the title's
                // color); only the background comes from a separate state.
                val titleColor = colorState.value
                // All the states are read during composition, so a change to any of them
                // recomposes the toolbar.
                Toolbar(
                    title = title,
                    backgroundColor = (last as State<Color>).value,
                    titleColor = titleColor,
                    elevation = toolbarState,
                    iconRes = callback as () -> Unit,
                )
            }
        }
    }
}
