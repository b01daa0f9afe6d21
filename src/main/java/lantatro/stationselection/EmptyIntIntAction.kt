/*
 * Supplies a shared two-Int callback that discards both arguments and returns.
 */
package lantatro.stationselection

object EmptyIntIntAction : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {}
}
