/*
 * A shared no-argument callback that does nothing when invoked.
 */
package announcements.overview

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
