/*
 * Singleton zero-argument action whose invoke returns without doing anything.
 */
package bravitor

import kotlin.jvm.internal.Lambda

object EmptyAction : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
    }
}
