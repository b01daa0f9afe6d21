/*
 * Provides one shared (Int, Boolean, List, List) -> Unit discarding every argument.
 */
package app.route.result

data object ListPairDiscardingLambda : (Int, Boolean, List<*>, List<*>) -> Unit {
    override fun invoke(
        p1: Int,
        p2: Boolean,
        p3: List<*>,
        p4: List<*>
    ) {
        // no-op
    }
}
