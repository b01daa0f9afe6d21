/*
 * Callback that does nothing, for places needing a non-null () -> Unit.
 */
package app.route.detail

private object EmptyActionLambda2 : () -> Unit {
    override fun invoke() {
        // Noop
    }
}
