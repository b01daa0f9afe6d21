/*
 * Wraps DefaultRefreshAction's executeQuery as a one-argument function; calling it runs that
 * action's query and returns the resulting cursor untyped.
 */
package database2

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [DefaultRefreshAction.executeQuery]. */
object ExecuteQueryFunction :
    FunctionReferenceImpl(
        1,
        DefaultRefreshAction::class.java,
        "executeQuery",
        "executeQuery()Lcom/squareup/sqldelight/db/SqlCursor;",
        0,
    ),
    (DefaultRefreshAction) -> Any? {
    override fun invoke(found: DefaultRefreshAction): Any? = found.executeQuery()
}
