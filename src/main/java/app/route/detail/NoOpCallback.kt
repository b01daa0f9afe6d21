/*
 * Empty callback for places that require an action but need none.
 */
package app.route.detail

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
