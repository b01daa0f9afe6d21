/*
 * Builds the app info screen from view model data. AppInfoScreen gets a Hilt view model and
 * collects its location and disturbance flows with lifecycle awareness. It also reads the push
 * token and subscriber reference straight from the repository's preferences. It passes these
 * values down to AppInfoScaffold, which wraps AppInfoContent in a Scaffold with a top bar.
 * AppInfoContent keeps a local flag that opens the debug dialog when the list item's callback
 * fires. LocationKeyValue turns a LocationState into one key-value row.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.disturbance.LantaTroRepositoryImpl
import app.common.util.getContext
import app.util.getStringOrNull
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel
import location.LocationState
import location.LocationFix
import location.Searching
import location.Unavailable
import location.ProviderStatus
import ui.component.KeyValueView

@Composable
fun AppInfoScreen(
    onNavigationClick: () -> Unit,
    onLicensesClick: () -> Unit,
) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val viewModel = hiltViewModel<AppInfoViewModel>()

    AppInfoScaffold(
        location = viewModel.location.collectAsStateWithLifecycle().value,
        disturbanceStates = viewModel.disturbanceStates.collectAsStateWithLifecycle(initialValue = emptyList()).value,
        pushToken = (viewModel.lantaTroRepository as LantaTroRepositoryImpl).preferences
            .getStringOrNull("key_push_token"),
        subscriberReference = (viewModel.lantaTroRepository as LantaTroRepositoryImpl).preferences
            .getStringOrNull("key_subscriber_reference"),
        onLicensesClick = onLicensesClick,
        onNavigationClick = onNavigationClick,
        saveSubscriber = viewModel::saveSubscriber,
    )
}

@Composable
internal fun AppInfoScaffold(
    location: LocationState,
    pushToken: String?,
    subscriberReference: String?,
    disturbanceStates: List<DisturbanceState>,
    onLicensesClick: () -> Unit = {},
    onNavigationClick: () -> Unit = {},
    saveSubscriber: (String, String) -> Unit = { _, _ -> },
) {
    // statusBarsPadding keeps the whole scaffold below the status bar. The inner padding the
    // Scaffold supplies is forwarded as contentPadding, so the first items are not hidden under
    // the top bar.
    Scaffold(
        modifier = Modifier
            .background(HvvTheme.colors.background)
            .statusBarsPadding(),
        topBar = { AppInfoTopBar(onNavigationClick = onNavigationClick) },
    ) { paddingValues ->
        AppInfoContent(
            location = location,
            pushToken = pushToken,
            subscriberReference = subscriberReference,
            disturbanceStates = disturbanceStates,
            paddingValues = paddingValues,
            onLicensesClick = onLicensesClick,
            saveSubscriber = saveSubscriber,
        )
    }
}

@Composable
internal fun AppInfoContent(
    modifier: Modifier = Modifier,
    location: LocationState,
    pushToken: String?,
    subscriberReference: String?,
    disturbanceStates: List<DisturbanceState>,
    paddingValues: PaddingValues,
    onLicensesClick: () -> Unit = {},
    saveSubscriber: (String, String) -> Unit = { _, _ -> },
) {
    val context = getContext()
    // remember keeps the flag across recompositions but not across a configuration change, so a
    // rotation closes an open dialog.
    var showDebugDialog by remember { mutableStateOf(false) }
    LazyColumn(
        modifier = modifier
            .padding(16.dp),
        contentPadding = paddingValues,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The trailing lambda only sets the flag, and the dialog appears on the next
        // recomposition.
        contentItem(pushToken, subscriberReference, context, location, onLicensesClick) { showDebugDialog = true }
    }

    if (showDebugDialog) {
        // Remembering the lambda hands AppInfoDialog the same instance on every recomposition.
        // Calling it only clears the flag, which removes the dialog.
        val saveDebugSettings = remember { { showDebugDialog = false } }
        AppInfoDialog(subscriberReference, disturbanceStates, saveDebugSettings, saveSubscriber)
    }
}

@Composable
fun ItemDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier,
        color = HvvTheme.colors.divider,
    )
}

@Composable
fun LocationKeyValue(modifier: Modifier = Modifier, location: LocationState) {
    KeyValueView(
        modifier = modifier,
        key = stringResource(R.string.settings_appinfo_location),
        value = when (location) {
            is Searching -> stringResource(R.string.route_my_location_loading)
            is LocationFix -> stringResource(
                R.string.common_separator_pipe,
                "${location.coordinate.lat}, ${location.coordinate.lng}",
                stringResource(R.string.common_distance_meter, location.accuracy.toString())
            )
            is Unavailable, is ProviderStatus -> stringResource(R.string.settings_appinfo_location_unavailable)
            else -> stringResource(R.string.settings_appinfo_location_unavailable)
        }
    )
}
