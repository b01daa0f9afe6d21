/*
 * Shared object callback with no arguments; invoking it does nothing at all.
 */
package favorites.overview

internal object NoOpActionB : () -> Unit { override fun invoke() {} }
