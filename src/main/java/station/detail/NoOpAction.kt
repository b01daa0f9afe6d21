/*
 * Action that does nothing when called.
 */
package station.detail

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
