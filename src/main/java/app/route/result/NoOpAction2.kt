/*
 * A file-private singleton () -> Unit whose invoke has no effect.
 */
package app.route.result

private object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
