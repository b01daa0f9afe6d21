/*
 * Provides one shared (Boolean) -> Unit whose invoke ignores its argument.
 */
package app.route.result

data object BooleanIgnoringLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // no-op
    }
}
