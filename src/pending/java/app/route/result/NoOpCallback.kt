/*
 * A file-private singleton () -> Unit whose invoke does nothing.
 */
package app.route.result

private object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
