/*
 * Zero-argument callback that does nothing, exposed to Java and Kotlin callers as a shared static
 * INSTANCE.
 */
package announcements.overview.relevantforyou

import kotlin.jvm.internal.Lambda

/**
 * Lambda ohne Wirkung.
 */
class NoOpCallback : Lambda<Unit>(0), Function0<Unit> {
    companion object {
        @JvmField
        val INSTANCE = NoOpCallback()
    }

    override fun invoke() {}
}
