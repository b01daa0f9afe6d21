/*
 * A no-argument callback that does nothing and returns Unit.
 */
package dashboard

object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
