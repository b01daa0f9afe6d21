/*
 * Zero-argument callback without effect, shared as the static INSTANCE field through @JvmField.
 */
package app.onboarding

import kotlin.jvm.internal.Lambda

/**
 * Lambda-Klasse ohne Wirkung.
 */
class NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }

    override fun invoke() {
    }
}
