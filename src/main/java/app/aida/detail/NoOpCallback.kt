/*
 * Holds a do-nothing () -> Unit; reuse INSTANCE instead of creating new ones.
 */
package app.aida.detail

class NoOpCallback : () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpCallback()
    }
}
