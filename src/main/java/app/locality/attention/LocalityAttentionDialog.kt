/*
 * Shows a bottom-anchored dialog that tells the user a saved location has changed or been removed,
 * and lets them confirm, edit, delete or close. The first overload reads the locality and a flag
 * from the navigation argument and gets a Hilt view model. It sends primary clicks to the view
 * model's confirmLocalityChange and forwards the values that loadPlaces delivers to onResult. The
 * second overload holds no state: it derives titles and button labels from the location's change
 * state (ChangedLocation, DeletedState or NoneState) and its station or favorite status, then
 * draws them. Tapping the background or the secondary button only calls the caller's dismiss
 * callback.
 */
package app.locality.attention

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.modifier.clickableWithoutRipple
import app.places.ChangedLocation
import app.places.Contact
import app.places.DeletedState
import app.places.FavoriteBase
import app.places.LocationSource
import app.places.NoneState
import app.places.StationPlaceType
import app.route.compose.HvvTheme
import ui.component.PrimaryButton
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel
import de.zenbetro.info.navigation.argument.LocalityAttentionDialogArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlin.math.roundToInt

/**
 * Connects the argument and the view model to the stateless overload below; the caller gets its
 * result only through onResult and its dismissal only through onDismiss.
 */
@Composable
fun LocalityAttentionDialog(
    modifier: Modifier = Modifier,
    argument: LocalityAttentionDialogArgument,
    onResult: (LocalityAttentionDialogResult) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model.
    val viewModel: LocalityAttentionDialogViewModel = hiltViewModel()

    val locality = argument.locality
    // The same flag decides the primary button's label below and is also passed to
    // confirmLocalityChange, so the label and the action stay in step.
    val allowDeletionToEdit = argument.allowDeletionToEdit

    LocalityAttentionDialog(
        modifier = modifier,
        location = locality,
        allowDeletionToEdit = allowDeletionToEdit,
        onBackgroundClick = onDismiss,
        onPrimaryClick = {
            viewModel.confirmLocalityChange(
                locality = locality,
                allowDeletionToEdit = allowDeletionToEdit
            )
        },
        onSecondaryClick = onDismiss
    )

    // Keyed on Unit, so the view model's results are collected once per composition of this
    // dialog; collecting lasts until the dialog leaves composition.
    LaunchedEffect(Unit) {
        // Each value is cast to LocationSource?; a value of any other type makes the cast throw
        // ClassCastException inside the effect.
        loadPlaces(viewModel) { onResult(it as LocalityAttentionDialogResult) }
    }
}

/**
 * Builds all visible text on every composition from location.getChange(), so a new location
 * instance changes the wording without any state held here.
 */
@Composable
fun LocalityAttentionDialog(
    modifier: Modifier = Modifier,
    location: LocationSource,
    allowDeletionToEdit: Boolean,
    onBackgroundClick: () -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    val isStation = location is Place && location.placeType == StationPlaceType
    // A place counts as a favorite if it has a favorite name or its favorite type is a
    // FavoriteBase; Contact locations are never favorites here.
    val isFavoritePlace =
        location is Place && (location.favoriteName != null || location.favoriteType is FavoriteBase)

    // A Contact uses the name of its linked place, and a missing name becomes an empty string; any
    // LocationSource that is neither Place nor Contact throws.
    val currentName = when (location) {
        is Place -> location.name
        is Contact -> location.place?.name
        else -> throw NoWhenBranchMatchedException()
    }.orEmpty()

    // The coordinate may be null, which the comparisons and the null-safe distance calculation
    // below account for.
    val currentCoordinate = location.getCoordinate()

    val change = location.getChange()

    val primaryTitle: String = when (change) {
        is ChangedLocation -> {
            // currentName is never null but change.name may be, so a place named "" whose change
            // has a null name still counts as renamed.
            val isNameChanged = currentName != change.name
            val isCoordinateChanged = currentCoordinate != change.coordinate

            // The combined case must be tested first, because each single-change branch would also
            // match it; if neither part differs, the title is empty.
            when {
                isNameChanged && isCoordinateChanged ->
                    if (isStation) {
                        stringResource(R.string.locality_attention_change_station_title)
                    } else {
                        stringResource(R.string.locality_attention_change_title)
                    }

                isNameChanged ->
                    if (isStation) {
                        stringResource(R.string.locality_attention_change_name_station_title)
                    } else {
                        stringResource(R.string.locality_attention_change_name_title)
                    }

                isCoordinateChanged ->
                    if (isStation) {
                        stringResource(R.string.locality_attention_change_coordinate_station_title)
                    } else {
                        stringResource(R.string.locality_attention_change_coordinate_title)
                    }

                else -> ""
            }
        }

        is DeletedState -> {
            if (isStation) {
                stringResource(R.string.locality_attention_deleted_station_title)
            } else {
                stringResource(R.string.locality_attention_deleted_title)
            }
        }

        is NoneState -> ""
        else -> throw NoWhenBranchMatchedException()
    }

    val secondaryTitle: String = when (change) {
        is ChangedLocation -> {
            val newName = change.name.orEmpty()
            val newCoordinate = change.coordinate

            val isNameChanged = currentName != change.name
            val isCoordinateChanged = currentCoordinate != newCoordinate
            // If either coordinate is null, the distance is 1. Otherwise 1234 m gives 1230, 5 m
            // rounds up to 10, 4 m rounds to 0 and falls back to 4, and 0 m ends up as 1 through
            // coerceAtLeast.
            val distance = newCoordinate
                ?.let { coordinate ->
                    currentCoordinate?.distanceTo(coordinate)?.let { meters ->
                        // Rounded to tens of meters; short distances keep their exact value
                        ((meters / 10.0).roundToInt() * 10).takeIf { it != 0 } ?: meters
                    }?.coerceAtLeast(1)
                }
                ?: 1

            when {
                // When the new coordinate is null, a change to both name and coordinate falls
                // through to the name-only text.
                isNameChanged && isCoordinateChanged && newCoordinate != null ->
                    if (isStation) {
                        stringResource(
                            R.string.locality_attention_change_station_description,
                            currentName,
                            newName,
                            stringResource(R.string.common_distance_meter, distance)
                        )
                    } else {
                        stringResource(
                            R.string.locality_attention_change_description,
                            currentName,
                            newName,
                            stringResource(R.string.common_distance_meter, distance)
                        )
                    }

                isNameChanged ->
                    if (isStation) {
                        stringResource(
                            R.string.locality_attention_change_name_station_description,
                            currentName,
                            newName
                        )
                    } else {
                        stringResource(
                            R.string.locality_attention_change_name_description,
                            currentName,
                            newName
                        )
                    }

                // A changed coordinate without a new coordinate matches nothing here and leaves
                // the description empty.
                isCoordinateChanged && newCoordinate != null ->
                    if (isStation) {
                        stringResource(
                            R.string.locality_attention_change_coordinate_station_description,
                            currentName,
                            stringResource(R.string.common_distance_meter, distance)
                        )
                    } else {
                        stringResource(
                            R.string.locality_attention_change_coordinate_description,
                            currentName,
                            stringResource(R.string.common_distance_meter, distance)
                        )
                    }

                else -> ""
            }
        }

        is DeletedState -> {
            // A deleted location that is not a favorite gets the same description whether or not
            // it is a station; the station wording applies only to favorites.
            if (!isFavoritePlace) {
                stringResource(R.string.locality_attention_deleted_smex_description)
            } else if (isStation) {
                stringResource(R.string.locality_attention_deleted_station_description)
            } else {
                stringResource(R.string.locality_attention_deleted_description)
            }
        }

        is NoneState -> ""
        else -> throw NoWhenBranchMatchedException()
    }

    // A null label hides the primary button, so a location with NoneState shows no action buttons
    // at all.
    val primaryButtonText: String? = when (change) {
        is ChangedLocation -> stringResource(R.string.common_confirm)
        is DeletedState ->
            if (allowDeletionToEdit) {
                stringResource(R.string.common_edit)
            } else {
                stringResource(R.string.common_delete)
            }

        is NoneState -> null
        else -> throw NoWhenBranchMatchedException()
    }

    // Only deletion offers a close button; for a change, the user leaves without confirming only
    // by tapping the background.
    val secondaryButtonText: String? = when (change) {
        is ChangedLocation -> null
        is DeletedState -> stringResource(R.string.common_close)
        is NoneState -> null
        else -> throw NoWhenBranchMatchedException()
    }

    // The full-screen box catches background taps without a ripple and pins the dialog card to the
    // bottom edge.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickableWithoutRipple(tag = "LocalityAttentionDialog.background") { onBackgroundClick() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // The inset paddings come before background, so the surface stays clear of the system bars
        // and the keyboard. Scrolling comes before the vertical padding, so that padding scrolls
        // with the content.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .background(
                    color = HvvTheme.colors.surface,
                    shape = HvvTheme.shapes.dialog
                )
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is drawn even when primaryTitle is empty, so its padding still takes up
            // space.
            Text(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                text = primaryTitle,
                style = HvvTheme.typographies.title,
                color = HvvTheme.colors.onSurface,
                textAlign = TextAlign.Center
            )
            // The 50 dp bottom gap separates the description from the buttons.
            Text(
                modifier = Modifier
                    .padding(bottom = 50.dp)
                    .padding(horizontal = 24.dp),
                text = secondaryTitle,
                style = HvvTheme.typographies.body,
                color = HvvTheme.colors.onSurface,
                textAlign = TextAlign.Center
            )
            if (primaryButtonText != null) {
                // Sits 6 dp above the close button, so the gap between the two buttons is 12 dp.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(top = 12.dp, bottom = 6.dp),
                    text = primaryButtonText,
                    testTag = "LocalityAttentionDialog.primary",
                    height = 50.dp,
                    onClick = onPrimaryClick
                )
            }
            if (secondaryButtonText != null) {
                // The colors and shape come from the theme, which sets the close button apart from
                // the filled primary button.
                TextButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .padding(horizontal = 32.dp)
                        .fillMaxWidth(),
                    shape = HvvTheme.shapes.button,
                    colors = HvvTheme.colors.textButtonColors,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp)
                ) {
                    Text(text = secondaryButtonText)
                }
            }
        }
    }
}

/** What the dialog hands back: the location to continue with, or null once it was removed. */
typealias LocalityAttentionDialogResult = LocationSource?
