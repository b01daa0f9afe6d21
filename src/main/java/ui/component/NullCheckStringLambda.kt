/*
 * A singleton String callback that ignores its argument and returns immediately.
 */
package ui.component

internal object NullCheckStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {}
}
