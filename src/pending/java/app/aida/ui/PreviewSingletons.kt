/*
 * Holds ready-made Compose content lambdas and plain callback values that feed screen previews
 * with fixed sample data. Each content lambda calls one screen composable with a single state
 * value, such as success, empty, loading or error, built from the preview factory helpers. This
 * lets several states of the same screen be rendered side by side. The non-composable values
 * supply a no-op dismiss handler, a list key factory and drag-and-drop predicates. The only
 * mutable state in this code is the remembered day set in the time selection sample, which is kept
 * per composition.
 */
package app.aida.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

import app.announcements.list.AnnouncementListScaffold
import app.announcements.list.AnnouncementsErrorState
import app.announcements.list.EmptyState
import app.announcements.list.SuccessState

import announcements.overview.AllAnnouncements
import announcements.overview.AnnouncementsOverviewAllContent
import announcements.overview.Loading

import announcements.groups.PrimaryAnnouncementGroup
import announcements.groups.SecondaryAnnouncementGroup

import aida.screen.error.InvalidAidaSubscriptionLinkScreen

import analytics.AddFavoriteLineScaffold
import analytics.SearchError
import analytics.SearchLoading
import analytics.SearchSuccess

import app.disturbance2.GeneralError
import app.disturbance2.LinesLoading
import app.disturbance2.LinesSuccess
import app.disturbance2.Scaffold

import lantatro.indistinguishable.StationSequenceIndistinguishableScreen

import app.screen.state.ErrorState
import app.screen.state.IdleState
import app.screen.state.LoadingState
import app.screen.state.SetFavoriteNameContent

import app.alarm.timeselection.TimeFrameList
import app.alarm.timeframe.TimeFrame

import app.favorites.FavoritePlacesList
import app.favorites.ui2.FavoriteDepartureLinesContent

import favorites.setplace.SearchResults
import app.favorites.setplace.SetFavoritePlaceLayout
import app.favorites.selection.PlaceSelection

import app.places.OtherFavorite
import app.places.WorkFavorite

import app.gestures.DragState

import app.parcel.LineSequenceStation

import app.util.StationSequence


import app.route.compose.HvvTheme

import lantatro.stationselection.StationSelectionSheet

import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

import lineSequence.LineSequenceStationKey

import preview.announcement.previewAnnouncementInfo
import preview.line.previewFavoriteLine
import preview.location.previewLocation
import preview.place.previewPlace

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Being a private object, its members are reachable only from preview code in this same file.
 */
private object PreviewSingletons {
    /**
     * Empty content, so any slot given this lambda renders nothing.
     */
    val aidaToolbarContent: @Composable () -> Unit = {}

    val invalidSubscriptionLinkContent: @Composable () -> Unit = {
        InvalidAidaSubscriptionLinkScreen()
    }

    /**
     * Builds a success state from two lists of three sample announcements each and two single-line
     * favorite lists named "S1" and "S11". The timestamp is the fixed LocalDateTime.MIN, so the
     * rendered output is the same on every run.
     */
    val announcementListContent: @Composable () -> Unit = {
        AnnouncementListScaffold(
            state = SuccessState(
                listOf(previewAnnouncementInfo(), previewAnnouncementInfo(), previewAnnouncementInfo()),
                listOf(previewAnnouncementInfo(), previewAnnouncementInfo(), previewAnnouncementInfo()),
                listOf(previewFavoriteLine(name = "S1")),
                listOf(previewFavoriteLine(name = "S11")),
                LocalDateTime.MIN,
            ),
        )
    }

    /**
     * The empty state is an object and carries no data, so only the scaffold's empty layout is
     * exercised.
     */
    val announcementListEmptyContent: @Composable () -> Unit = {
        AnnouncementListScaffold(state = EmptyState)
    }

    /**
     * The exception is only a carrier for the error state, and its message text is sample wording.
     */
    val announcementListErrorContent: @Composable () -> Unit = {
        AnnouncementListScaffold(state = AnnouncementsErrorState(IllegalStateException("some error")))
    }

    /**
     * Ignores both the announcement and the integer, so dismiss gestures in a preview change
     * nothing.
     */
    val announcementDismissHandler: (AnnouncementInfo, Int) -> Unit = { _, _ -> }

    /**
     * Two groups get one announcement each and the third map is empty. The timestamp here is
     * LocalDateTime.now(), so unlike the list sample above, any time-dependent text differs
     * between renders.
     */
    val allTabContent: @Composable () -> Unit = {
        AnnouncementsOverviewAllContent(
            AllAnnouncements(
                mapOf(PrimaryAnnouncementGroup to listOf(previewAnnouncementInfo())),
                mapOf(SecondaryAnnouncementGroup to listOf(previewAnnouncementInfo())),
                emptyMap(),
                LocalDateTime.now(),
            ),
        )
    }

    /**
     * Despite the name, this renders the overview in its loading state rather than with data.
     */
    val allTabPreviewContent: @Composable () -> Unit = {
        AnnouncementsOverviewAllContent(Loading)
    }

    val indistinguishableScreenContent: @Composable () -> Unit = {
        StationSequenceIndistinguishableScreen(line = previewFavoriteLine())
    }

    /**
     * Five identical preview lines fill the list, which is enough to show repeated rows.
     */
    val lineSelectionContent: @Composable () -> Unit = {
        Scaffold(
            state = LinesSuccess(
                listOf(
                    previewFavoriteLine(),
                    previewFavoriteLine(),
                    previewFavoriteLine(),
                    previewFavoriteLine(),
                    previewFavoriteLine(),
                ),
            ),
        )
    }

    val lineSelectionPreviewContent: @Composable () -> Unit = {
        Scaffold(state = LinesLoading)
    }

    val lineSelectionErrorContent: @Composable () -> Unit = {
        Scaffold(state = GeneralError(IllegalStateException("some error")))
    }

    /**
     * Uses a success state with an empty list, which shows a different state from the loading case
     * above.
     */
    val lineSelectionSelectedContent: @Composable () -> Unit = {
        Scaffold(state = LinesSuccess(emptyList()))
    }

    /**
     * Creates 30 stations with ids "1" to "30", a shared second argument and names "Stationname 1"
     * to "Stationname 30". endIndex is lastIndex, which is 29, so the range covers every station
     * from 0 to 29.
     */
    val stationSelectionContent: @Composable () -> Unit = {
        val stationSequence = StationSequence(
            (1..30).map { LineSequenceStation(it.toString(), "Master:234", "Stationname $it") },
        )
        StationSelectionSheet(
            line = previewFavoriteLine(),
            stationSequence = stationSequence,
            startIndex = 0,
            endIndex = stationSequence.stations.lastIndex,
        )
    }

    /**
     * Builds a list key from the position and the station, for example index 2 with the third
     * station.
     */
    val stationItemFactory: (Int, LineSequenceStation) -> LineSequenceStationKey = { index, station ->
        LineSequenceStationKey(index, station)
    }

    /**
     * The selected days start as Thursday only. The callback writes back into remembered state,
     * so a change triggers recomposition and lasts across recompositions.
     */
    val timeSelectionContent: @Composable () -> Unit = {
        var selectedDays: Set<DayOfWeek> by remember { mutableStateOf(setOf(DayOfWeek.THURSDAY)) }
        Box {
            // Three sample frames are shown, and the first two overlap between 9:00 and 10:00. The
            // third one has its flag set to false.
            TimeFrameList(
                selectedDays = selectedDays,
                timeFrames = listOf(
                    TimeFrame(LocalTime.of(8, 45)..LocalTime.of(10, 0), true),
                    TimeFrame(LocalTime.of(9, 0)..LocalTime.of(11, 45), true),
                    TimeFrame(LocalTime.of(17, 0)..LocalTime.of(18, 45), false),
                ),
                onSelectedDaysChange = { selectedDays = it },
            )
        }
    }

    /**
     * Mirrors the line selection samples for the add-line scaffold, with success, loading, error
     * and empty-success variants following below.
     */
    val addLineContent: @Composable () -> Unit = {
        AddFavoriteLineScaffold(
            SearchSuccess(
                listOf(
                    previewFavoriteLine(),
                    previewFavoriteLine(),
                    previewFavoriteLine(),
                    previewFavoriteLine(),
                    previewFavoriteLine(),
                ),
            ),
        )
    }

    val addLinePreviewContent: @Composable () -> Unit = {
        AddFavoriteLineScaffold(SearchLoading)
    }

    val addLineErrorContent: @Composable () -> Unit = {
        AddFavoriteLineScaffold(SearchError(IllegalStateException("some error")))
    }

    /**
     * An empty success result, which differs from the loading state at the previous entry but one.
     */
    val addLineSelectedContent: @Composable () -> Unit = {
        AddFavoriteLineScaffold(SearchSuccess(emptyList()))
    }

    /**
     * Editing is switched on so the list shows its edit-mode layout with five sample lines.
     */
    val favoriteLinesTabContent: @Composable () -> Unit = {
        FavoriteDepartureLinesContent(
            isEditing = true,
            lines = listOf(
                previewFavoriteLine(),
                previewFavoriteLine(),
                previewFavoriteLine(),
                previewFavoriteLine(),
                previewFavoriteLine(),
            ),
        )
    }

    // Only favorite lines accept a drop
    val lineDraggedOverPredicate: (DragState, DragState) -> Boolean = { draggedOver, _ ->
        draggedOver.item is FavoriteLine
    }

    /**
     * The first place is given WorkFavorite and the other two keep whatever favorite type
     * previewPlace assigns by default. Whether the other two accept a drop under
     * placeDraggedOverPredicate therefore depends on that default.
     */
    val favoritePlacesTabContent: @Composable () -> Unit = {
        FavoritePlacesList(
            isEditing = true,
            places = listOf(
                previewPlace(favoriteType = WorkFavorite),
                previewPlace(),
                previewPlace(),
            ),
        )
    }

    // Only places of the "other" favorite type accept a drop
    val placeDraggedOverPredicate: (DragState, DragState) -> Boolean = { draggedOver, _ ->
        (draggedOver.item as? Place)?.favoriteType is OtherFavorite
    }

    /**
     * The three name samples share the same title and field text and differ only in state, so any
     * visual difference comes from the state alone.
     */
    val setNameContent: @Composable () -> Unit = {
        SetFavoriteNameContent(
            state = IdleState,
            title = "Title",
            textFieldValue = TextFieldValue("text"),
        )
    }

    /**
     * Same inputs as setNameContent but in the loading state.
     */
    val setNameAltContent: @Composable () -> Unit = {
        SetFavoriteNameContent(
            state = LoadingState,
            title = "Title",
            textFieldValue = TextFieldValue("text"),
        )
    }

    /**
     * Same inputs again, with the error state wrapping a sample exception.
     */
    val setNameErrorContent: @Composable () -> Unit = {
        SetFavoriteNameContent(
            state = ErrorState(IllegalStateException("some error")),
            title = "Title",
            textFieldValue = TextFieldValue("text"),
        )
    }

    /**
     * Renders only the hint string resource, using the theme's body typography and hint color.
     * This lets the hint styling be checked on its own.
     */
    val setNameTypographyContent: @Composable () -> Unit = {
        val style = HvvTheme.typographies.body
        val color = HvvTheme.colors.hint
        Text(stringResource(R.string.favorites_editname_hint), color = color, style = style)
    }

    /**
     * SearchResults gets two locations, one location, one place, five places and true, in that
     * order. The layout is then given a selection built from a further preview place and a fixed
     * title.
     */
    val setPlaceContent: @Composable () -> Unit = {
        val locations = listOf(previewLocation(), previewLocation())
        val places = listOf(
            previewPlace(),
            previewPlace(),
            previewPlace(),
            previewPlace(),
            previewPlace(),
        )
        val results = SearchResults(
            locations,
            listOf(previewLocation()),
            listOf(previewPlace()),
            places,
            true,
        )
        SetFavoritePlaceLayout(results, PlaceSelection(previewPlace()), "Some Title")
    }
}
