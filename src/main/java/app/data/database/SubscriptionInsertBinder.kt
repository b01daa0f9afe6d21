/*
 * Binds one subscription's fields onto a prepared SQL statement. Timestamps, state and type are
 * encoded to strings through adapters on the subscription DAO's database configuration. The kind
 * chooses between binding eleven and twelve parameters.
 */
package app.data.database

import com.squareup.sqldelight.db.SqlPreparedStatement
import aida.SubscriptionState
import aida.SubscriptionType
import kotlinx.datetime.Instant as Timestamp

/**
 * All values are captured when the binder is built, so it can be applied to a statement later; its
 * database field is a SubscriptionDao whose own database holds the configuration.
 */
class SubscriptionInsertBinder(
  val externalId: String,
  val database: SubscriptionDao,
  val deliveryUntil: Timestamp,
  val firstName: String,
  val lastName: String,
  val organization: String,
  val productAreaName: String,
  val productName: String,
  val status: SubscriptionState,
  val type: SubscriptionType,
  val validFrom: Timestamp,
  val validTo: Timestamp,
  val kind: Int,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) = when (kind) {
      // Kind 0 binds parameters 1 to 12, and the external id is bound both first and twelfth, so
      // that statement gets the same id in two places.
      0 -> statement.let { statement -> 
        statement.bindString(1, externalId)
        // Indexes are 1-based. Each timestamp column has its own adapter: delivery-until uses
        // timestampAdapter, and the validity bounds use validFromAdapter and validToAdapter.
        statement.bindString(2, database.database.configuration.timestampAdapter.encode(deliveryUntil))
        statement.bindString(3, firstName)
        statement.bindString(4, lastName)
        statement.bindString(5, organization)
        statement.bindString(6, productAreaName)
        statement.bindString(7, productName)
        statement.bindString(8, database.database.configuration.subscriptionStateAdapter.encode(status))
        statement.bindString(9, database.database.configuration.subscriptionTypeAdapter.encode(type))
        statement.bindString(10, database.database.configuration.validFromAdapter.encode(validFrom))
        statement.bindString(11, database.database.configuration.validToAdapter.encode(validTo))
        statement.bindString(12, externalId)
      }

      else -> statement.let { statement -> 
        statement.bindString(1, externalId)
        // Other kinds bind only parameters 1 to 11, in the same order, without the trailing repeat
        // of the id.
        statement.bindString(2, database.database.configuration.timestampAdapter.encode(deliveryUntil))
        statement.bindString(3, firstName)
        statement.bindString(4, lastName)
        statement.bindString(5, organization)
        statement.bindString(6, productAreaName)
        statement.bindString(7, productName)
        statement.bindString(8, database.database.configuration.subscriptionStateAdapter.encode(status))
        statement.bindString(9, database.database.configuration.subscriptionTypeAdapter.encode(type))
        statement.bindString(10, database.database.configuration.validFromAdapter.encode(validFrom))
        statement.bindString(11, database.database.configuration.validToAdapter.encode(validTo))
      }
    }
}
