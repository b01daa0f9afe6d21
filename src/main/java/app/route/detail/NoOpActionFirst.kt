/*
 * Two no-argument function objects that do nothing, each shared through a single static instance.
 */
package app.route.detail

import kotlin.jvm.internal.Lambda

class NoOpActionFirst : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpActionFirst()
    }
}
