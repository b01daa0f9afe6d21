/*
 * A stateless SwapEvent object; Kotlin keeps exactly one instance of it.
 */
package app.ui.event;

object SwapAction : SwapEvent {
}
