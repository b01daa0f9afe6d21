/*
 * Departure action without data; the object declaration gives a single instance.
 */
package app.ui.event;

object DepartureRefresh : DepartureAction {
}
