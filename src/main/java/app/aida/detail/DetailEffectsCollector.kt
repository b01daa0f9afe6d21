package app.aida.detail

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument

/**
 * Responsible for collecting view state updates from the [AidaSubscriptionDetailViewModel]
 * and applying the resulting actions (such as navigation or post-processing).
 *
 * @property viewModel the [AidaSubscriptionDetailViewModel] emitting the view states.
 * @property onAction a lambda function invoked with the product name on successful deletion.
 * @property argument the argument containing the subscription details.
 * @property onBack a lambda function that is executed when the process should navigate back.
 */
class DetailEffectsCollector(
    private val viewModel: AidaSubscriptionDetailViewModel,
    private val onAnyAidaSubscriptionLeft: (String) -> Unit,
    private val argument: AidaSubscriptionDetailArgument,
    private val onNavigationClick: () -> Unit,
    private val onNoAidaSubscriptionLeft: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) {
    /**
     * Collects view state updates and applies actions based on the current [ViewState].
     * The collection never completes on its own.
     */
    suspend fun collectEffects() {
        // A new DetailEffectHandler is made for each call; collect suspends the caller for as long
        // as the flow keeps emitting.
        viewModel.viewStateFlow.collect(
            DetailEffectHandler(
                arg = argument,
                onAction = onAnyAidaSubscriptionLeft,
                onBack = onNavigationClick,
                extra = onNoAidaSubscriptionLeft,
                snackbarState = snackbarHostState,
                context = context
            )
        )
    }
}
