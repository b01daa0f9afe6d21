/*
 * A second no-argument function object that does nothing, shared through one static instance.
 */
package app.route.detail

import kotlin.jvm.internal.Lambda

class NoOpActionSecond : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpActionSecond()
    }
}
