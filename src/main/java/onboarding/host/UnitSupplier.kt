/*
 * Shared no-op function object for callers that need a () -> Unit.
 */
package onboarding.host

object UnitSupplier : () -> Unit {
    override fun invoke() {}
}
