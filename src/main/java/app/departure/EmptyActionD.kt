/*
 * No-argument function object that simply returns Unit when called.
 */
package app.departure

internal object EmptyActionD : () -> Unit {
    override fun invoke() = Unit
}
