/*
 * Suspends the caller while every event from the view model's event flow is passed to one
 * AddressResolutionEffectHandler, built with the scope, view model, locality callback, selection
 * dialog, snackbar host and context.
 */
package app.address

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.aida.detail.AddressResolutionEffectHandler
import app.places.LocationSource
import app.screen.lambdas.SelectionDialogState
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun collectAddressFlow(
    viewModel: AddressResolutionViewModel,
    scope: CoroutineScope,
    onLocalitySelected: (LocationSource) -> Unit,
    snackbarHostState: SnackbarHostState,
    context: Context,
    source: SelectionDialogState,
) {
    run {
        // collect returns only once the flow completes.
        viewModel.eventFlow.collect(
            AddressResolutionEffectHandler(
                scope,
                viewModel,
                onLocalitySelected,
                source,
                snackbarHostState,
                context
            )
        )
    }
}
