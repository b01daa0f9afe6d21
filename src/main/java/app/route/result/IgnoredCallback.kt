/*
 * A single shared () -> Unit that performs no work when invoked.
 */
package app.route.result

data object IgnoredCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
