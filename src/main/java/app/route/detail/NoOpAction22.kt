/*
 * Parameterless callback that returns at once without doing anything.
 */
package app.route.detail

object NoOpAction22 : () -> Unit {
    override fun invoke() {
    }
}
