/*
 * Singleton zero-argument action; invoking it changes nothing and returns Unit.
 */
package bravitor

import kotlin.jvm.internal.Lambda

object ResetAction : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        // do nothing
    }
}
