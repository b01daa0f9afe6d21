/*
 * Supplies a shared no-argument function object whose invocation does nothing.
 */
package lantatro.stationselection

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
