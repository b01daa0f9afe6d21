/*
 * Supplies a single shared () -> Unit whose call has no effect.
 */
package app.route.result

data object SilentCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
