/*
 * A shared no-op callback: invoking it does nothing and returns Unit.
 */
package drawer

object UnitLambda : Function0<Unit> {

    override operator fun invoke() {
    }
}
