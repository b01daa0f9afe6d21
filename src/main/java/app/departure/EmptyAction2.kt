/*
 * Singleton no-argument action that does nothing when it is invoked.
 */
package app.departure

internal object EmptyAction2 : () -> Unit {
    override fun invoke() = Unit
}
