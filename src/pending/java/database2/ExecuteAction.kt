/*
 * Wraps DefaultRefreshAction's no-argument execute method as a one-argument function that takes
 * the action to run.
 */
package database2

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [DefaultRefreshAction.execute]. */
object ExecuteAction :
    FunctionReferenceImpl(1, DefaultRefreshAction::class.java, "execute", "execute()V", 0),
    (DefaultRefreshAction) -> Unit {
    override fun invoke(found: DefaultRefreshAction) = found.execute()
}
