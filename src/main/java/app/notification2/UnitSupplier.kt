/*
 * Singleton no-argument function that does nothing and returns Unit when invoked.
 */
package app.notification2

object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
