/*
 * Another no-argument callback that does nothing, reachable through one shared INSTANCE.
 */
package app.alarm.timeselection

class UnitLambda : () -> Unit {
    override fun invoke() {
        // NO-OP
    }

    companion object {
        @JvmField
        val INSTANCE = UnitLambda()
    }
}
