/*
 * A shared no-op callback with no parameters and no effect.
 */
package app.announcements.list

import kotlin.jvm.internal.Lambda

object EmptyAction: Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
