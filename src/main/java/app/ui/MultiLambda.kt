/*
 * Packs several unrelated pieces of Compose UI into one class. Each instance stores an integer
 * kind plus up to three untyped values, and the overload the caller invokes, together with kind,
 * decides how those values are cast and used. The one-argument lambda form configures semantics,
 * sheet anchors or a lazy list of line chips; the header, lazy-item and navigation-destination
 * overloads draw composables. The stored values' runtime types must match what the chosen overload
 * and kind cast them to, or invocation throws ClassCastException. The secondary constructor only
 * reorders its arguments, taking kind last.
 */
package app.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import app.linecolor.ConfigProviders
import de.zenbetro.info.AppViewModel
import ui.component.SheetValue
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import ui.component.ChipDefaults
import ui.component.ThemedWorkaroundChip
import ui.component.ThemedWorkaroundFilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import announcements.overview.ForwardingCallback
import app.departure.BookmarkedConnectionBodyContent
import app.departure.DeparturesLoadedState
import app.departure.Header
import app.departure.SelectionCallback
import app.navigation.NavigationAction
import app.navigation.PrivacyUrlHandler
import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.locality.Place
import location.LocationFix
import settings.screen.PrivacySettingsScreen
import ui.component.CollapsableHeaderScope
import ui.component.CollapsingLineToolbar
import ui.component.FavoritePlace

/**
 * Composable content selected by [kind]: collapsing headers (0, 1), place list items (2, 3)
 * and the privacy settings destination (4); as a one-argument lambda, the station detail's
 * announcement row semantics (13) and line filter row (14) and the expandable sheet's anchors (17).
 */
internal class MultiLambda(
    private val kind: Int,
    private val data: Any?,
    private val callback: Any?,
    private val extra: Any? = null,
) : (Any?) -> Unit {

    /** The station detail's forms, whose kind comes last. */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * The receiver's type follows from kind: 13 expects a semantics receiver, 17 an anchors
     * config, and every other kind a LazyListScope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        when (kind) {
            // The announcement row is read as one node: the count text, and a click that opens
            // all of the row's announcements with the lines they name.
            13 -> with(receiver as SemanticsPropertyReceiver) {
                contentDescription = data as String
                onClick {
                    // Cast only when the click runs, not when semantics are built; lines named by
                    // several announcements are passed once, since they are collected into a set.
                    val announcements = extra as List<AnnouncementInfo>
                    (callback as (MutableList<AnnouncementInfo>, MutableSet<Line>) -> Unit)(
                        announcements.toMutableList(),
                        announcements.flatMapTo(mutableSetOf()) { it.lines },
                    )
                    // Returning true reports the click action as handled.
                    true
                }
            }
            // The expandable sheet's anchors from three offset states: collapsed (data), fully
            // expanded (callback) and half expanded (extra), each read at the time of the update.
            17 -> with(receiver as DraggableAnchorsConfig<SheetValue>) {
                // Any Number subtype works because each value is converted with toFloat; for
                // example, an Int state holding 480 anchors Collapsed at 480f.
                SheetValue.Collapsed at (data as State<Number>).value.toFloat()
                SheetValue.Expanded at (callback as State<Number>).value.toFloat()
                SheetValue.HalfExpanded at (extra as State<Number>).value.toFloat()
            }
            // One chip per line; a click toggles the line and hands all lines and the new
            // selection to the callback.
            else -> {
                // Copying to a list fixes a positional order so items(lines.size) can address each
                // line by index; chip order follows the set's iteration order.
                val lines = (data as Set<Line>).toList()
                // Selection is matched by line name rather than Line equality, so two lines
                // sharing a name are selected or unselected together.
                val selectedNames = callback as Set<String>
                val onLineSelected = extra as (MutableSet<Line>, MutableSet<Line>) -> Unit
                (receiver as LazyListScope).items(lines.size) { index ->
                    val line = lines[index]
                    // Captured when the item composes; the click below uses this captured value to
                    // decide between removing and adding the line.
                    val isSelected = line.name in selectedNames
                    // On click the selection is rebuilt from every line whose name is in
                    // selectedNames, then the clicked line is toggled; with lines A, B, C and
                    // selectedNames {A}, clicking B hands {A, B} and clicking A hands an empty
                    // set.
                    ThemedWorkaroundChip(
                        text = line.name,
                        onClick = {
                            val selected = lines.filterTo(mutableSetOf()) { it.name in selectedNames }
                            if (isSelected) selected.remove(line) else selected.add(line)
                            onLineSelected(lines.toMutableSet(), selected)
                        },
                        isEnabled = true,
                        isSelected = isSelected,
                        contentPadding = ChipDefaults.defaultChipContentPadding,
                        shape = HvvTheme.shapes.chip,
                        themedWorkaroundFilterChipColors = ThemedWorkaroundFilterChipDefaults.themedWorkaroundFilterChipColors(),
                        testTag = "StationDetail.lineFilter",
                    )
                }
            }
        }
    }
    /**
     * Kind 0 draws the line toolbar; every other kind draws the departures header.
     */
    @Composable
    operator fun invoke(scope: CollapsableHeaderScope, modifier: Modifier) = when (kind) {
        // data must be a Line and callback a no-argument back action; the toolbar height comes
        // from the header scope.
        0 -> CollapsingLineToolbar(modifier, data as Line, scope.headerHeight, onBackClick = callback as () -> Unit)
        else -> {
            val content = data as BookmarkedConnectionBodyContent
            // Content that is not a DeparturesLoadedState still draws the header, with no location
            // and empty departure and subtitle lists.
            val loaded = content as? DeparturesLoadedState
            // Opacity falls as the header collapses: collapseProgress 0 gives alpha 1, and 0.75
            // gives 0.25; null entries in both transportation type lists are dropped.
            Header(
                scope,
                modifier = modifier,
                alpha = 1f - scope.collapseProgress,
                location = loaded?.location as? LocationFix,
                departures = loaded?.transportationTypes?.filterNotNull() ?: emptyList(),
                subtitles = loaded?.selectedTransportationTypes?.filterNotNull() ?: emptyList(),
                onClick = callback as (Any?, Any?) -> Unit,
            )
        }
    }

    /**
     * Draws the place row at index; data must be the whole place list, so index must lie within
     * its bounds.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val place = (data as List<Place>)[index]
        // fillParentMaxWidth is only available in the item scope, hence the with block; every row
        // gets 24 dp of side padding.
        val modifier = with(scope) { Modifier.fillParentMaxWidth().padding(horizontal = 24.dp) }
        when (kind) {
            2 -> {
                // The callback wrapper is remembered and rebuilt only when the callback or index
                // changes, so recomposition keeps the same click object.
                val onClick = remember(callback, index) {
                    ForwardingCallback(callback as (Any?, Any?) -> Unit, index, 13)
                }
                FavoritePlace(modifier, place, onClick)
            }

            else -> {
                // Unlike kind 2, the key also includes the place, so a different place arriving at
                // the same index gets a new callback.
                val onClick = remember(callback, place, index) {
                    SelectionCallback(callback as (Any?, Any?, Any?) -> Unit, place, index, 2)
                }
                FavoritePlace(modifier, place, onClick)
            }
        }
    }

    /**
     * Destination content for privacy settings: data must be the NavHostController and callback a
     * Context, while scope and entry are not read.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val navController = data as NavHostController
        val context = callback as Context
        // The URL config comes from the Hilt-provided AppViewModel, whose config must be a
        // ConfigProviders or the cast throws.
        val urlConfig = (hiltViewModel<AppViewModel>().config as ConfigProviders).urlConfig
        // Not remembered, so a new handler is built on each recomposition.
        val urlHandler = PrivacyUrlHandler(navController, context)
        // The policy opens at the configured "privacy" URL, as from the menu's privacy entry.
        PrivacySettingsScreen(
            onNavigationClick = { NavigationAction(navController, 26)() },
            onPrivacyPolicyClick = {
                urlHandler(urlConfig.getUrl("privacy", "https://shop.transit.example/mobile.php/cms/privacy_policy/1"))
            },
        )
    }
}
