/*
 * Gives the pager three pages when useAlternate is set, otherwise two.
 */
package app.analytics2

class PageCountSupplier(
    val useAlternate: Boolean
) : () -> Int {
    override fun invoke(): Int = if (useAlternate) 3 else 2
}
