/*
 * A zero-argument function object whose invocation does nothing and returns Unit.
 */
package settings.screen

import kotlin.jvm.internal.Lambda

object NoOpLambda3 : Lambda<Unit>(0), () -> Unit {
    /**
     * Do nothing.
     */
    override operator fun invoke() = Unit
}
