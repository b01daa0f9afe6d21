/*
 * A second singleton () -> Unit whose empty invoke has no effect.
 */
package linedetail

internal object UnitSupplierAlt : () -> Unit {
    override fun invoke() {}
}
