/*
 * A private, stateless singleton callback with no parameters that returns Unit and does nothing.
 */
package dashboard

private object NoArgUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
