/*
 * A no-argument callback that ignores every call, shared through its INSTANCE field.
 */
package app.alarm.timeselection

class NoOpLambda :() -> Unit {
    override fun invoke() {
        // NO-OP
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpLambda()
    }
}
