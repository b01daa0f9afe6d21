/*
 * Singleton no-argument function whose invoke does nothing, for any () -> Unit parameter.
 */
package linedetail

internal object UnitSupplier : () -> Unit {
    override fun invoke() {}
}
