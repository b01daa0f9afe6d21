/*
 * Private empty retry callback, so calling it has no effect.
 */
package linedetail

private object NoOpRetry : () -> Unit {
    override fun invoke() {}
}
