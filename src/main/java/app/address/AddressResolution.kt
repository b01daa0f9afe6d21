package app.address

import androidx.compose.foundation.layout.Box
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose2.LoadingHostState
import app.places.LocationSource
import app.route.compose.CompositionLocals
import app.screen.lambdas.SelectionDialogState
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Hosts content in a Box while resolving addresses: it starts flow collection once, tracks the
 * resolution state and resets loading when it goes idle.
 */
@Composable
fun AddressResolution(
    modifier: Modifier = Modifier,
    addressResolutionViewModel: AddressResolutionViewModel = hiltViewModel(),
    onLocalityWithAddressSelected: (LocationSource) -> Unit,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // The scope runs on the default dispatcher and ends when this call leaves the composition.
    val coroutineScope = rememberCoroutineScope { Dispatchers.Default }
    val loadingHostState = CompositionLocals.LocalOne.current as LoadingHostState
    val snackbarHostState = CompositionLocals.LocalThree.current as SnackbarHostState
    val selectionDialogState = CompositionLocals.LocalTwo.current as SelectionDialogState
    // The Unit key means the effect starts once per entry into composition, not on
    // recomposition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        Unit,
        LaunchResolutionCoroutine(
            addressResolutionViewModel,
            coroutineScope,
            onLocalityWithAddressSelected,
            snackbarHostState,
            context,
            selectionDialogState,
            null,
        ) as suspend CoroutineScope.() -> Unit,
    )
    // Collection pauses below the lifecycle's default minimum state, so no results are handled
    // while the screen is stopped; until the first event nothing is being resolved.
    val state = addressResolutionViewModel.eventFlow.collectAsStateWithLifecycle(Idle.INSTANCE)
    // Keyed on the current state value, so the effect restarts on each new resolution state.
    LaunchedEffect(state.value) { resetOnIdleState(loadingHostState, state) }
    Box(modifier) { content() }
}
