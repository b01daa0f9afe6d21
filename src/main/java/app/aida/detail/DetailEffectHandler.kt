package app.aida.detail

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import app.address.AddressResolutionState
import app.address.selectResolvedAddress
import app.address.showCommonErrorSnackbar
import app.address.showLocalityNotFoundSnackbar
import app.address.showLocalityNotFoundSnackbarRetry
import app.map.ui.DisableFollow
import app.map.ui.DisableFollowRequest
import androidx.activity.result.IntentSenderRequest
import app.map.ui.MapState
import app.map.ui.NoOpMapCallback
import app.map.ui.LocationErrorSnackbarJob
import app.map.ui.LocationIntentResult
import app.map.ui.MapUiEvent
import app.map.ui.RequestLocationPermission
import app.places.Contact
import app.places.LocationSource
import app.screen.lambdas.SelectionDialogState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import helpers.ellipsize as formatName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import permissions.LocationPermissionKt
import permissions.PendingIntentLauncherKt

/**
 * A [FlowCollector] that processes view states and navigates accordingly.
 * It observes the [ViewState] and triggers actions when the deletion is successful
 * or when an error occurs.
 *
 * @property arg the argument containing the subscription details.
 * @property onAction a function invoked with the product name on successful deletion.
 * @property onBack a function invoked after a successful deletion and for the content state.
 * @property extra a function invoked before [onBack] for the content state.
 */
class DetailEffectHandler(
    private val arg: AidaSubscriptionDetailArgument,
    private val onAction: (String) -> Unit,
    private val onBack: () -> Unit,
    private val extra: () -> Unit,
    private val snackbarState: SnackbarHostState,
    private val context: Context
) : FlowCollector<ViewState> {

    /**
     * Processes new view states emitted by the view model.
     * - If the view state indicates successful deletion (DeleteSuccess),
     *   it calls [onAction] with the subscription's product name and then triggers [onBack].
     * - If the state is content (ContentState), it triggers [extra] and then [onBack].
     * - If an error occurred (ErrorState), it presents an error snackbar with the formatted product name.
     *
     * @param value the new view state.
     */
    override suspend fun emit(value: ViewState) {
        // LoadingState is matched but does nothing, so a loading emission leaves the screen as it
        // is.
        when (value) {
            is LoadingState -> {
                // During loading, no direct navigation state
            }

            is DeleteSuccess -> {
                // The product name is reported before navigating back, so the caller can still
                // show it on the current screen.
                onAction(arg.productName)
                onBack()
            }

            is ContentState -> {
                // Runs before onBack on every content state, so each content emission both
                // triggers extra and navigates back.
                extra()
                onBack()
            }

            is ErrorState -> {
                // Suspends until the snackbar is dismissed, so later states wait in this collector
                // until then.
                snackbarState.showSnackbar(
                    context.getString(
                        R.string.aida_deletion_error,
                        formatName(
                            context,
                            arg.productName,
                            false
                        )
                    )
                )
            }
        }
    }
}

/**
 * Maps address resolution states to snackbars, a selection dialog or a direct selection; arg is
 * the scope that runs the snackbar and dialog jobs.
 */
class AddressResolutionEffectHandler(
    private val arg: CoroutineScope,
    private val model: AddressResolutionViewModel,
    private val onLocalitySelected: (LocationSource) -> Unit,
    private val extra: SelectionDialogState,
    private val snackbarState: SnackbarHostState,
    private val context: Context
) : FlowCollector<AddressResolutionState> {

    override suspend fun emit(value: AddressResolutionState) {
        when (value) {
            is app.address.Loading -> {
                // Still loading
            }

            is app.address.ErrorState -> {
                // Launched in arg rather than awaited, so a shown snackbar does not hold back
                // later states.
                arg.launch { showCommonErrorSnackbar(snackbarState, context) }
            }

            is app.address.Idle -> {
                // Idle is handled as "locality not found", so any emission of Idle shows this
                // snackbar.
                arg.launch { showLocalityNotFoundSnackbar(snackbarState, context) }
            }

            is app.address.MultipleLocalities -> {
                val names = mutableListOf<String>()
                val valid = mutableListOf<LocationSource>()

                // Entries without a usable name are dropped, and names and valid are filled
                // together so the same index always refers to the same locality.
                value.localitiesWithAddress.forEach { item ->
                    val name = when (item) {
                        is Contact -> item.place?.fullName ?: item.place?.name
                        is Place -> item.fullName ?: item.name
                        else -> null
                    }
                    if (name != null) {
                        names.add(name)
                        valid.add(item)
                    }
                }

                // When every entry lacks a name, no dialog is opened and the retry snackbar is
                // shown instead.
                if (valid.isEmpty()) {
                    arg.launch {
                        showLocalityNotFoundSnackbarRetry(snackbarState, context)
                    }
                } else {
                    arg.launch {
                        selectResolvedAddress(
                            extra,
                            names,
                            model,
                            valid,
                            onLocalitySelected
                        )
                    }
                }
            }

            is app.address.SingleLocality -> {
                // A single match skips the dialog: it is resolved in the model and passed on at
                // once.
                model.resolveLocality(value.localityWithAddress)
                onLocalitySelected(value.localityWithAddress)
            }
        }
    }
}


/**
 * Maps map UI events to follow-mode changes, the permission request, the resolution intent or an
 * error snackbar; model is the scope for the snackbar job.
 */
class MapUiEventHandler(
    private val onAction: (MapState) -> Unit,
    private val arg: ManagedActivityResultLauncher<*, *>,
    private val model: CoroutineScope,
    private val extra: ManagedActivityResultLauncher<*, *>,
    private val snackbarState: SnackbarHostState,
    private val context: Context
) : FlowCollector<MapUiEvent> {

    override suspend fun emit(value: MapUiEvent) {
        when (value) {
            is DisableFollow, is DisableFollowRequest -> {
                // Both disable events have the same effect, switching following off.
                onAction(NoOpMapCallback.INSTANCE)
            }

            is RequestLocationPermission -> {
                @Suppress("UNCHECKED_CAST")
                LocationPermissionKt.launchLocationPermissions(arg as ManagedActivityResultLauncher<Array<String>, *>)
            }

            is LocationIntentResult<*> -> {
                // Without a pending intent there is nothing to launch, so only the error snackbar
                // is shown.
                if (value.pendingIntent != null) {
                    @Suppress("UNCHECKED_CAST")
                    PendingIntentLauncherKt.launchPendingIntent(extra as ManagedActivityResultLauncher<IntentSenderRequest, *>, value.pendingIntent)
                } else {
                    model.launch {
                        LocationErrorSnackbarJob(snackbarState, context).run()
                    }
                }
            }
        }
    }
}
