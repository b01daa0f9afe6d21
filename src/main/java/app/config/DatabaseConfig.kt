package app.config

import aida.SubscriptionState
import aida.SubscriptionType
import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

/** The column adapters of the ticket database's SubscriptionEntity table, in the order the Koin module builds them. */
class DatabaseConfig(
    val timestampAdapter: ColumnAdapter<Instant, String>,
    val subscriptionStateAdapter: ColumnAdapter<SubscriptionState, String>,
    val subscriptionTypeAdapter: ColumnAdapter<SubscriptionType, String>,
    val validFromAdapter: ColumnAdapter<Instant, String>,
    val validToAdapter: ColumnAdapter<Instant, String>,
)
