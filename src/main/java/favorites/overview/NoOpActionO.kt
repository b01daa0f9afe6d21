/*
 * Shared object callback with no arguments; invoking it does nothing at all.
 */
package favorites.overview

internal object NoOpActionO : () -> Unit { override fun invoke() {} }
