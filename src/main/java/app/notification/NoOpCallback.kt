/*
 * Singleton with an empty invoke; calling it changes no state.
 */
package app.notification

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
