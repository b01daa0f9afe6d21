/*
 * Callback that does nothing, for places needing a non-null () -> Unit.
 */
package app.route.detail

private object EmptyActionLambda : () -> Unit {
    override fun invoke() {
        // Noop
    }
}
