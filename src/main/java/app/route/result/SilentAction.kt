/*
 * Provides one shared () -> Unit that silently does nothing when invoked.
 */
package app.route.result

data object SilentAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
