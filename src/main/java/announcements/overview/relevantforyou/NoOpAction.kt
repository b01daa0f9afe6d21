/*
 * Provides a zero-argument callback with no effect, shared through the single INSTANCE field.
 */
package announcements.overview.relevantforyou

import kotlin.jvm.internal.Lambda

/**
 * Lambda-Klasse ohne Wirkung.
 */
class NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }

    override operator fun invoke() {
    }
}
