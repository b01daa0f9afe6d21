/*
 * Shared zero-argument function that does nothing when invoked, reused via INSTANCE.
 */
package routesearch

import kotlin.jvm.internal.Lambda

class NoOpAction2 : Lambda<Unit>(0), Function0<Unit> {

    // Does nothing.
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAction2()
    }
}
