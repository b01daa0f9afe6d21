/*
 * Singleton zero-argument callback; calling it has no effect at all.
 */
package bravitor

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
    }
}
