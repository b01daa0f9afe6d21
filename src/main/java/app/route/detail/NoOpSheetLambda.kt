/*
 * Sheet action callback that ignores the chosen FilterState.
 */
package app.route.detail

import ui.component.FilterState

private val NoOpSheetLambda: (FilterState) -> Unit = { }
