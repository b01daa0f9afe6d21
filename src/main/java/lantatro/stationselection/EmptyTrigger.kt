/*
 * Provides another shared no-argument function object whose body is empty.
 */
package lantatro.stationselection

object EmptyTrigger : () -> Unit {
    override fun invoke() {}
}
