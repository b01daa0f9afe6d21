/*
 * Builds Koin definition lambdas chosen by kind: kind 0 returns the holder's second value as a
 * ServiceHolder, and any other kind opens a driver through holder.select() and configures it.
 */
package app.settings6

import com.squareup.sqldelight.db.SqlDriver
import org.koin.core.parameter.ParametersHolder as InstanceContext
import org.koin.core.scope.Scope
import service.ServiceHolder

internal fun DatabaseDefinition(kind: Int, holder: ConfigPair): Function2<Scope, InstanceContext, Any?> {
    return when (kind) {
        // The cast throws ClassCastException if the stored value is not a ServiceHolder.
        0 -> { scope: Scope, context: InstanceContext ->
            holder.second.value as ServiceHolder
            }

        else -> { scope: Scope, context: InstanceContext ->
            val db = holder.select()
            // Enable foreign key enforcement on the opened database
            db.execute(null, "PRAGMA foreign_keys=ON", 0)
            db
            }
    }
}
