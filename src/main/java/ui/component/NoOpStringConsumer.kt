/*
 * A shared (String) -> Unit that ignores every value it receives.
 */
package ui.component

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
