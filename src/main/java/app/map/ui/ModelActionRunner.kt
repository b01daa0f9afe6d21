/*
 * Calls viewModel.onAction() when invoked; every branch of the checks on actionIndex makes that
 * same call with no arguments.
 */
package app.map.ui

import de.zenbetro.info.ui.map.MapViewModel

class ModelActionRunner(private val viewModel: MapViewModel, private val actionIndex: Int) : Function0<Unit> {
    override fun invoke() {
        when {
            actionIndex == 0 -> {
                when {
                    actionIndex == 0 -> viewModel.onAction()
                    else -> viewModel.onAction()
                }
            }
            else -> {
                when {
                    actionIndex == 0 -> viewModel.onAction()
                    else -> viewModel.onAction()
                }
            }
        }
    }
}
