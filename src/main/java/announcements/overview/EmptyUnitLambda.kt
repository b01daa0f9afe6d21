/*
 * Singleton no-argument function object that does nothing and returns Unit.
 */
package announcements.overview

object EmptyUnitLambda : Function0<Unit> {
    public override fun invoke() {
    }
}
