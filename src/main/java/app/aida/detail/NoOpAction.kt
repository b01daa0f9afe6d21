/*
 * Holds a do-nothing () -> Unit; reuse INSTANCE instead of creating new ones.
 */
package app.aida.detail

class NoOpAction : () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }
}
