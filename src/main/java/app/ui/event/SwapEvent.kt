/*
 * Sealed Kotlin interface extending ErrorAction; its implementers must live in this module and
 * package.
 */
package app.ui.event;

sealed interface SwapEvent : ErrorAction {
}
