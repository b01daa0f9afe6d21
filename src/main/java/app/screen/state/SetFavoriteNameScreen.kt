/*
 * Builds the screen for naming a favourite: a text field prefilled from the locality, with a map
 * of its coordinate as the content. SetFavoriteNameScreen keeps the field value in remembered
 * state and passes it down through SetFavoriteNameContent to BottomSection, alongside MapSection.
 * Confirming hides the keyboard and hands the locality and typed text to the view model. Each
 * uiState the view model emits then goes to resolveUiState from an effect.
 */
package app.screen.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.map.ui.Map
import app.map.ui.MapState
import app.route.compose.LocalSnackbarHostState
import app.places.Contact
import app.hvv.common.TrackScreenView
import app.ui.event.PlaceDetailsScreen as PlaceDetailsScreenView
import app.route.map.DestinationInfo
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.favorites.screen.setname.SetFavoriteNameViewModel
import de.zenbetro.info.navigation.argument.SetFavoriteNameArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import ui.component.Toolbar

/**
 * Scaffold with a close bar on top, the name input as bottom bar and the map as content;
 * innerPadding is not applied to the map.
 */
@Composable
private fun SetFavoriteNameContent(
    modifier: Modifier = Modifier,
    uiState: UiState,
    label: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit = {},
    coordinate: Coordinate? = null,
    onNavigationClick: () -> Unit = {},
    onFavoriteNameSet: () -> Unit = {},
) {
    val isDarkTheme = HvvTheme.isInDarkMode
    Scaffold(
        modifier = modifier,
        topBar = { Toolbar(iconRes = onNavigationClick) },
        bottomBar = {
            BottomSection(
                uiState = uiState,
                label = label,
                value = value,
                onValueChange = onValueChange,
                onConfirm = onFavoriteNameSet
            )
        },
        content = { innerPadding ->
            MapSection(coordinate = coordinate)
        },
    )
}

/**
 * The caller's onFavoriteNameSet is not called on confirm. It is only handed to resolveUiState
 * together with each new uiState.
 */
@Composable
internal fun SetFavoriteNameScreen(
    modifier: Modifier = Modifier,
    argument: SetFavoriteNameArgument,
    onNavigationClick: () -> Unit,
    onFavoriteNameSet: () -> Unit,
) {
    val viewModel = hiltViewModel<SetFavoriteNameViewModel>()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // uiState follows the view model's name flow only while the lifecycle is at least STARTED.
    val uiState by viewModel.name.collectAsStateWithLifecycle()
    val label = stringResource(argument.launchType.titleResId)
    // A place starts with its favourite name, falling back to its own name or empty; a contact
    // starts with its name. Example: a place named Stadtpark with no favourite name starts as
    // Stadtpark.
    val name = when (val l = argument.locality) {
        is Place -> l.favoriteName ?: l.name.orEmpty()
        is Contact -> l.name
        else -> throw NoWhenBranchMatchedException()
    }
    // The whole current name starts selected, so typing replaces it
    val value = remember { mutableStateOf(TextFieldValue(name, TextRange(0, name.length))) }

    // Restarts with every new uiState and cancels the run for the previous one. The remembered
    // coroutineScope is passed so that work started by resolveUiState can outlive this effect's
    // run.
    LaunchedEffect(uiState) {
        resolveUiState(
            coroutineScope, onFavoriteNameSet, uiState, snackbarHostState, context
        )
    }
    TrackScreenView(PlaceDetailsScreenView.INSTANCE)

    // May be null; MapSection then shows Coordinate.HAMBURG.
    val coordinate = argument.locality.coordinate
    SetFavoriteNameContent(
        modifier = modifier.imePadding(),
        uiState = uiState,
        label = label,
        value = value.value,
        coordinate = coordinate,
        onValueChange = remember { { newValue: TextFieldValue -> value.value = newValue } },
        onNavigationClick = { analyticsViewModel.sendNavigationClick(); onNavigationClick() },
        onFavoriteNameSet = {
            keyboardController?.hide()
            viewModel.setFavoriteName(argument.locality, value.value.text)
        },
    )
}

/**
 * Raised sheet with rounded top corners. Its remembered FocusRequester stays the same instance
 * across recompositions and is shared with BottomContent.
 */
@Composable
internal fun BottomSection(
    uiState: UiState,
    label: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onConfirm: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    Surface(
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        elevation = 8.dp,
    ) {
        Column {
            BottomContent(
                label = label,
                value = value,
                onValueChange = onValueChange,
                onConfirm = onConfirm,
                focusRequester = focusRequester,
                uiState = uiState,
            )
        }
    }
    // Keyed on Unit, so focus is requested once on entering composition, not on recomposition. It
    // runs after composition is applied, by which point BottomContent can have attached the
    // requester.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Map state reported through onAction is kept locally and fed back in, starting from
 * MapState.DEFAULT.
 */
@Composable
private fun MapSection(modifier: Modifier = Modifier, coordinate: Coordinate? = null) {
    // Map takes a list, so this always holds exactly one destination.
    val destinationInfo = listOf(coordinate ?: Coordinate.HAMBURG)
    val mapState = remember { mutableStateOf(MapState.DEFAULT) }
    val listItemClicked = remember { mutableStateOf<DestinationInfo?>(null) }
    // Reruns after each long-click and each coordinate change. It clears the stored destination
    // only when a coordinate is present, so with a null coordinate a long-clicked destination
    // stays stored.
    LaunchedEffect(listItemClicked.value, coordinate) {
        if (coordinate != null) {
            listItemClicked.value = null
        }
    }
    Map(
        modifier = modifier,
        list = destinationInfo,
        mapState = mapState.value,
        paddingValues = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 16.dp),
        showButton = false,
        onAction = { mapState.value = it },
        onMapLongClick = { listItemClicked.value = it as DestinationInfo },
    )
}
