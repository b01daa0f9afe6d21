/*
 * A fifth parameterless callback that performs no work when it is invoked.
 */
package settings.screen

private object NoOpAction5 : () -> Unit {
    override fun invoke() {}
}
