/*
 * Empty Function0 implementation; invoking it only returns Unit.
 */
package app.ui2

object NoOpLambda : Function0<Unit> {

    override operator fun invoke() = Unit
}
