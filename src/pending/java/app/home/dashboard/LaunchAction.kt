package app.home.dashboard

import kotlinx.coroutines.CoroutineScope
import app.penalty.CoroutineLauncher
import app.route.detail.ConditionalLoadJob
import app.route.detail.DelayedBottomSheetCollector
import app.route.detail.ObserveStateCoroutine
import station.detail.BottomSheetToggler
import station.detail.CollectSheetStateCoroutine
import station.detail.TriggerDataLoadCoroutine
import ui.component.ExpandableSheetState

/**
 * Launches one of several sheet-related coroutines in scope; kind selects which, and any value
 * outside 0..5 falls back to the sheet-state collector.
 */
class LaunchAction(val scope: CoroutineScope, val viewModel: ExpandableSheetState, val kind: Int ) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Each launch starts a new coroutine, so invoking this repeatedly runs the block
            // repeatedly.
            0 -> CoroutineLauncher.launch(
                scope,
                block = WaitCoroutine(
                    viewModel
                )
            )
            1 -> CoroutineLauncher.launch(
                scope,
                block = ObserveStateCoroutine(viewModel)
            )
            2 -> CoroutineLauncher.launch(
                scope,
                block = ConditionalLoadJob(viewModel)
            )
            3 -> CoroutineLauncher.launch(
                scope,
                block = DelayedBottomSheetCollector(viewModel)
            )
            4 -> CoroutineLauncher.launch(
                scope,
                block = TriggerDataLoadCoroutine(viewModel)
            )
            5 -> CoroutineLauncher.launch(
                scope,
                block = BottomSheetToggler(viewModel)
            )
            else -> CoroutineLauncher.launch(
                scope,
                block = CollectSheetStateCoroutine(viewModel)
            )
        }
    }
}
