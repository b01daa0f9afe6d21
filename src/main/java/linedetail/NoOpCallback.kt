/*
 * Private no-argument callback; invoking it only returns Unit, nothing else.
 */
package linedetail

private object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
