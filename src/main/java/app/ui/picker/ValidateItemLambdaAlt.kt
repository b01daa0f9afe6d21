/*
 * Another no-op handler that takes a picker entry and ignores it.
 */
package app.ui.picker

val ValidateItemLambdaAlt: (PickerWheelEntry) -> Unit = { _ -> }
