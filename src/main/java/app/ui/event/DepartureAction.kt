/*
 * Sealed Kotlin interface extending ErrorAction; implementers must share its module and package.
 */
package app.ui.event;

sealed interface DepartureAction : ErrorAction {
}
