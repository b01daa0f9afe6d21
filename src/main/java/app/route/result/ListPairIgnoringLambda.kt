/*
 * Supplies one shared (Int, Boolean, List, List) -> Unit that ignores all arguments.
 */
package app.route.result

data object ListPairIgnoringLambda : (Int, Boolean, List<*>, List<*>) -> Unit {
    override fun invoke(
        p1: Int,
        p2: Boolean,
        p3: List<*>,
        p4: List<*>
    ) {
        // no-op
    }
}
