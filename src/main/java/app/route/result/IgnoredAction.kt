/*
 * One shared () -> Unit instance whose call returns immediately, doing nothing.
 */
package app.route.result

data object IgnoredAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
