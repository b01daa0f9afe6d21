/*
 * Block route object with no members; the object declaration ensures a single instance.
 */
package app.ui.event;

object NoOpDestination : BlockRoute {
}
