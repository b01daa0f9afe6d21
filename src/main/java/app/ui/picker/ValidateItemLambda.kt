/*
 * A no-op handler that takes a picker entry and discards it.
 */
package app.ui.picker

val ValidateItemLambda: (PickerWheelEntry) -> Unit = { _ -> }
