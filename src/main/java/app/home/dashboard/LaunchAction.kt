/*
 * Launches one coroutine per invocation in the given scope, with kind selecting which
 * sheet-related job runs against the shared ExpandableSheetState. The returned Job is discarded,
 * so callers cannot cancel or await it; repeated calls start independent coroutines.
 */
package app.home.dashboard

import kotlinx.coroutines.CoroutineScope
import app.route.detail.ConditionalLoadJob
import app.route.detail.delayedBottomSheetCollector
import app.route.detail.ObserveStateCoroutine
import station.detail.BottomSheetToggler
import station.detail.CollectSheetStateCoroutine
import station.detail.TriggerDataLoadCoroutine
import ui.component.ExpandableSheetState
import kotlinx.coroutines.launch

class LaunchAction(val scope: CoroutineScope, val viewModel: ExpandableSheetState, val kind: Int ) : () -> Unit {

    override fun invoke() {
        // Kinds 0 to 5 map to specific jobs; any other value falls through to collecting the sheet
        // state.
        when (kind) {
            0 -> scope.launch(block = HalfExpandCoroutine(
                    viewModel
                ))
            1 -> scope.launch { ObserveStateCoroutine(viewModel).run() }
            2 -> scope.launch { ConditionalLoadJob(viewModel) }
            3 -> scope.launch { delayedBottomSheetCollector(viewModel) }
            4 -> scope.launch(block = TriggerDataLoadCoroutine(viewModel))
            5 -> scope.launch { BottomSheetToggler(viewModel).toggle() }
            else -> scope.launch(block = CollectSheetStateCoroutine(viewModel))
        }
    }
}
