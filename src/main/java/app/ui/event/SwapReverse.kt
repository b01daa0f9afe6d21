/*
 * Stateless SwapEvent object; being a Kotlin object, it has one instance.
 */
package app.ui.event;

object SwapReverse : SwapEvent {
}
