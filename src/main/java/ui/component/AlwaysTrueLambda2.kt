/*
 * A stateless function object whose invocation always returns true.
 */
package ui.component

private object AlwaysTrueLambda2 : () -> Boolean {

    override fun invoke() = true
}
