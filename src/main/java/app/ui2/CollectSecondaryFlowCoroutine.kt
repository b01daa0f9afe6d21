/*
 * Suspend lambda that collects the view model's secondary flow with an AppFlowCollector built from
 * its fields and 1, and suspends until that flow completes.
 */
package app.ui2

import android.content.Context
import de.zenbetro.info.AppViewModel
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope

internal class CollectSecondaryFlowCoroutine(
    private val viewModel: AppViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val flowSource: HostStates,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.secondaryFlow.collect(AppFlowCollector(context, viewModel, scope, flowSource, 1))
    }
}
