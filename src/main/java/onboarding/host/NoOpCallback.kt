/*
 * A reusable callback that ignores each call and simply returns Unit.
 */
package onboarding.host

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
