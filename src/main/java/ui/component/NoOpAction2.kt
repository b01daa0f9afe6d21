/*
 * Stateless singleton action that returns Unit and has no effect.
 */
package ui.component

object NoOpAction2 : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
