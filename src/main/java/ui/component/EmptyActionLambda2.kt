/*
 * Stateless singleton callback whose invocation changes nothing and yields Unit.
 */
package ui.component

/**
 * No-op action.
 */
object EmptyActionLambda2 : () -> kotlin.Unit {
    override operator fun invoke(): kotlin.Unit {
        return Unit
    }
}
