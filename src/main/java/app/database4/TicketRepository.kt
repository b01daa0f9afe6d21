/*
 * Reads the ticket database through hand-built SQLDelight queries and writes to it with raw SQL on
 * the shared driver. After each write it re-runs the listener queries of the tables it touched, so
 * the observing flows query again. Sync runs in two steps: loadSubscriptions fetches each stored
 * token's subscription and stores or deletes its row, then loadTicketData fetches each ticket's
 * content and records LOADING, SUCCESS or ERROR. The observed flows go from loadAllSubscriptions
 * or loadByExternalSubscriptionId to withTickets, which joins a subscription to its tickets'
 * metadata and sync status. The database, driver and backend service come from the Koin container
 * at construction, so that container must be started before an instance is made.
 */
package app.database4

import aida.AidaSubscription
import aida.AidaToken
import aida.SyncStatus
import aida.TicketState
import aida.model.TicketMetadata
import aida.model.Subscription as RemoteSubscriptionData
import app.data.database.AppDatabase
import app.data.database.DispatchLambda
import app.data.database.EntityFactory
import app.data.database.SqlQuery
import app.data.database.StationQueries
import app.data.database.SubscriptionCursorMapper
import app.data.database.SubscriptionFactory
import app.data.database.SubscriptionInsertBinder
import app.data.database.SubscriptionQueries
import app.data.database.StatementBinder
import app.data.database.TicketCursorMapper
import app.data.database.TicketDataQuery
import app.data.database.TicketEntityFactory
import app.data.database.TicketQueries
import app.data.database.TokenRowMapper
import app.modules.AppContainer
import app.mosaic.AidaRepository
import app.subscription.model.toRepository
import colorcode.ColorCodeRowMapper
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import app.modules.ConfigKey
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import mosaic.api.ApiException
import ticketEntity.SelectStatusByTicketId
import ticketEntity.SubscriptionEntity
import ticketEntity.TicketDataColorCodeEntity
import ticketEntity.TicketDataEntity
import ticketEntity.TicketMetadataEntity
import ticketEntity.TokenEntity

/** A stored token's subscription as the backend sends it now: its tickets' metadata. */
class RemoteSubscription(val token: AidaToken, val tickets: List<TicketMetadata>) {
    val externalSubscriptionId: String get() = token.externalSubscriptionId
}

/**
 * The subscription tickets on the device, in the ticket database (AppDatabase), and their loading
 * from the mosaic backend: the stored tokens, each subscription's row, its tickets' metadata, their
 * data and colour codes. Writes notify the queries of the tables they touch.
 */
@Suppress("UNCHECKED_CAST")
class TicketRepository {
    /**
     * The same database instance supplies the DAOs whose listener lists the writes notify.
     */
    private val database: AppDatabase = AppContainer.koinApplication.koin.get()
    private val service: AidaRepository = AppContainer.koinApplication.koin.get()

    /** The driver the database was built with (Kotlin can't read the DAOs' Java `driver` fields, KT-56386). */
    private val driver: SqlDriver = AppContainer.koinApplication.koin.get(ConfigKey.TICKET_STORE.named())

    /** The stored subscription with its tickets and their sync status, updated as they change; null when none is stored. */
    fun loadByExternalSubscriptionId(externalSubscriptionId: String): Flow<AidaSubscription?> =
        (subscriptionQuery(externalSubscriptionId) as Query<SubscriptionEntity>).asFlow().mapToOneOrNull()
            .flatMapLatest { entity -> if (entity == null) flowOf(null) else withTickets(entity) }

    /** Every stored subscription with its tickets, updated as they change. */
    fun loadAllSubscriptions(): Flow<List<AidaSubscription>> =
        Query(-1, listeners(database.subscriptionDao.queryListeners), driver, "SELECT * FROM SubscriptionEntity",
            SubscriptionCursorMapper(SubscriptionFactory(0), database.subscriptionDao, 0)).asFlow().mapToList()
            .flatMapLatest { entities ->
                if (entities.isEmpty()) flowOf(emptyList())
                else combine(entities.map { withTickets(it as SubscriptionEntity) }) { it.toList() }
            }

    /**
     * flatMapLatest drops the per-ticket status flows whenever the subscription's ticket list
     * changes. The empty case is handled apart because combine over no flows emits nothing, and
     * the subscription would then never appear. The same holds in loadAllSubscriptions.
     */
    private fun withTickets(entity: SubscriptionEntity): Flow<AidaSubscription> =
        (SqlQuery(database.ticketMetadataDao, entity.subscriptionExternalSubscriptionId,
            DispatchLambda(1, EntityFactory.TICKET_FACTORY, database.ticketMetadataDao)) as Query<TicketMetadataEntity>)
            .asFlow().mapToList()
            .flatMapLatest { tickets ->
                if (tickets.isEmpty()) flowOf(emptyList())
                else combine(tickets.map { ticket ->
                    statusQuery(ticket.ticketMetadataId).asFlow().mapToList()
                        .map(FirstTicketCoroutine(ticket, null) as suspend (List<SelectStatusByTicketId>) -> Pair<TicketMetadataEntity, SyncStatus?>)
                }) { it.toList() }
            }
            .map(CombineCoroutine(entity, null) as suspend (List<Pair<TicketMetadataEntity, SyncStatus?>>) -> Pair<SubscriptionEntity, List<*>>)
            .map(TicketMappingCoroutine(null) as suspend (Pair<SubscriptionEntity, List<*>>) -> AidaSubscription)

    /**
     * For each stored token, the subscription as the backend sends it now; its row is stored. One that the backend
     * no longer holds (its answer one of [GONE]) is removed from the device.
     */
    suspend fun loadSubscriptions(): List<RemoteSubscription> =
        Query(-2, listeners(database.tokenDao.queryListeners), driver, "SELECT * FROM TokenEntity",
            TokenRowMapper(::TokenEntity)).executeAsList().mapNotNull { row ->
            val entity = row as TokenEntity
            val token = AidaToken(entity.tokenExternalSubscriptionId, entity.tokenRetrievalToken,
                entity.tokenSubscriptionProductName, entity.tokenSubscriptionProductAreaName)
            // Only ApiException is caught. Any other exception leaves the whole call, and the
            // tokens after this one are not fetched in this run.
            val subscription = try {
                service.fetchSubscription(token.retrievalToken, token.externalSubscriptionId)
            } catch (e: ApiException) {
                // An ApiException outside GONE is rethrown and ends the run. Subscriptions stored
                // for earlier tokens stay stored, but nothing is returned.
                if (e.errorCode !in GONE) throw e
                // This runs its own transaction and notification, so the removal is visible before
                // the next token is fetched.
                deleteSubscriptions(listOf(token.externalSubscriptionId))
                return@mapNotNull null
            }
            // The row is written before the result is built, so observers see the backend's state
            // even if a later token fails.
            storeSubscription(token.externalSubscriptionId, subscription)
            // Only the subscription row is stored here. The tickets' metadata is returned for the
            // caller to store.
            RemoteSubscription(token, subscription.tickets)
        }

    /** The stored token of a subscription (none or one), updated as it changes. */
    fun tokensBySubscription(externalSubscriptionId: String): Flow<List<AidaToken>> =
        (SqlQuery(database.tokenDao, externalSubscriptionId, TokenRowMapper(::TokenEntity)) as Query<TokenEntity>).asFlow().mapToList()
            .map { rows -> rows.map { AidaToken(it.tokenExternalSubscriptionId, it.tokenRetrievalToken, it.tokenSubscriptionProductName, it.tokenSubscriptionProductAreaName) } }

    /** Stores a subscription's token; from then on the sync loads the subscription. */
    fun insert(token: TokenEntity) {
        // tokenExternalSubscriptionId is the primary key, so a second token for the same
        // subscription replaces the first. A null identifier means the driver keeps no cached
        // prepared statement.
        driver.execute(null,
            "INSERT OR REPLACE INTO TokenEntity (tokenExternalSubscriptionId, tokenRetrievalToken, tokenSubscriptionProductName, tokenSubscriptionProductAreaName) VALUES (?, ?, ?, ?)",
            4) {
            // Bind positions start at 1 and follow the column list of the statement.
            bindString(1, token.tokenExternalSubscriptionId)
            bindString(2, token.tokenRetrievalToken)
            bindString(3, token.tokenSubscriptionProductName)
            bindString(4, token.tokenSubscriptionProductAreaName)
        }
        // Both lists are re-run, so any query over TokenEntity that was built with either of them
        // queries again.
        notify(listeners(database.tokenDao.updateListeners) + listeners(database.tokenDao.queryListeners))
    }

    /** Removes the subscriptions from the device: their tokens and rows, their tickets' metadata, data and colour codes. */
    fun deleteSubscriptions(externalSubscriptionIds: List<String>) {
        // All subscriptions in the list are removed together or not at all.
        database.transaction {
            // The ticket data and colour codes are found through the metadata rows, so they have
            // to go before those rows are deleted. Reversing the order would leave them without
            // anything pointing to them.
            externalSubscriptionIds.forEach { id ->
                (SqlQuery(database.ticketMetadataDao, id, DispatchLambda(1, EntityFactory.TICKET_FACTORY, database.ticketMetadataDao)) as Query<TicketMetadataEntity>)
                    .executeAsList().forEach { deleteTicketData(it.ticketMetadataId) }
                driver.execute(null, "DELETE FROM TicketMetadataEntity WHERE ticketMetadataExternalSubscriptionId = ?", 1) { bindString(1, id) }
                driver.execute(null, "DELETE FROM SubscriptionEntity WHERE subscriptionExternalSubscriptionId = ?", 1) { bindString(1, id) }
                driver.execute(null, "DELETE FROM TokenEntity WHERE tokenExternalSubscriptionId = ?", 1) { bindString(1, id) }
            }
        }
        // Notifies each of the four tables touched, after the transaction, once for the whole
        // list.
        notify(SubscriptionQueries(database.subscriptionDao, 0)() + StationQueries(database.ticketMetadataDao, 0)() +
            TicketQueries(database.ticketDataDao, 0)() + listeners(database.tokenDao.updateListeners) + listeners(database.tokenDao.queryListeners))
    }

    private fun storeSubscription(externalSubscriptionId: String, subscription: RemoteSubscriptionData) {
        val dao = database.subscriptionDao
        // The update and the insert run as one, so no reader sees the row missing in between.
        database.transaction {
            // The UPDATE keeps an existing row, the INSERT OR IGNORE adds a missing one.
            driver.execute(1150651355,
                "UPDATE SubscriptionEntity SET subscriptionExternalSubscriptionId = ?, subscriptionDeliveryUntil = ?, subscriptionFirstName = ?, subscriptionLastName = ?, subscriptionOrganization = ?, subscriptionProductAreaName = ?, subscriptionProductName = ?, subscriptionStatus = ?, subscriptionType = ?, subscriptionValidFrom = ?, subscriptionValidTo = ? WHERE subscriptionExternalSubscriptionId = ?",
                12, binder(externalSubscriptionId, subscription, 0))
            // Non-null identifiers let the driver cache these prepared statements. Each number
            // must stay unique among the statements on this driver, or a cached statement with
            // other SQL would be reused.
            driver.execute(1150651356,
                "INSERT OR IGNORE INTO SubscriptionEntity (subscriptionExternalSubscriptionId, subscriptionDeliveryUntil, subscriptionFirstName, subscriptionLastName, subscriptionOrganization, subscriptionProductAreaName, subscriptionProductName, subscriptionStatus, subscriptionType, subscriptionValidFrom, subscriptionValidTo) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                11, binder(externalSubscriptionId, subscription, 1))
        }
        // Only subscription queries are notified; the tickets of a stored subscription are
        // unchanged here.
        notify(SubscriptionQueries(dao, 0)())
    }

    /**
     * kind 0 goes with the 12-parameter UPDATE (eleven columns plus the WHERE id) and kind 1 with
     * the 11-parameter INSERT. The status and type are converted with toRepository to the types
     * stored in the table.
     */
    private fun binder(externalSubscriptionId: String, subscription: RemoteSubscriptionData, kind: Int) =
        SubscriptionInsertBinder(externalSubscriptionId, database.subscriptionDao, subscription.deliveryUntil, subscription.firstName,
            subscription.lastName, subscription.organization, subscription.productAreaName, subscription.productName,
            subscription.status.toRepository(), subscription.type.toRepository(), subscription.validFrom, subscription.validTo, kind)

    /** The stored sync status of a ticket's data, or null when none is stored. */
    suspend fun loadTicketById(ticketId: String): SelectStatusByTicketId? = statusQuery(ticketId).executeAsOneOrNull()

    /** A ticket's stored data, updated as it changes; null when none is stored. */
    fun observeTicketData(ticketId: String): Flow<TicketDataEntity?> =
        (TicketDataQuery(database.ticketDataDao, ticketId, TicketCursorMapper(::ticketData, database.ticketDataDao, 0), 0) as Query<TicketDataEntity>)
            .asFlow().mapToOneOrNull()

    /** The ticket as the screens show it: its stored data with its colour codes; null when the data is incomplete. */
    suspend fun loadTicketState(ticket: TicketDataEntity): TicketState? {
        // Read once and not observed, so colour codes stored later need a new call.
        val colorCodes = SqlQuery(database.ticketDataColorCodeDao, ticket.ticketDataId,
            ColorCodeRowMapper(TicketEntityFactory(0), database.ticketDataColorCodeDao)).executeAsList()
        return (TicketBuilderCoroutine(ticket, null) as suspend (List<*>) -> TicketState?)(colorCodes)
    }

    /**
     * INSERT OR REPLACE swaps a row with the same ticket id whole. Its data and colour codes,
     * which share that id, stay in place.
     */
    suspend fun insertTicketMetadataSafe(ticket: TicketMetadataEntity) {
        driver.execute(null,
            "INSERT OR REPLACE INTO TicketMetadataEntity (ticketMetadataId, ticketMetadataExternalSubscriptionId, ticketMetadataCreatedAt, ticketMetadataUpdatedAt, ticketMetadataValidFrom, ticketMetadataValidTo) VALUES (?, ?, ?, ?, ?, ?)",
            6) { metadataBinder(ticket, 1)(this) }
        // The list built from the ticket metadata DAO is notified, so the metadata queries in
        // withTickets run again.
        notify(StationQueries(database.ticketMetadataDao, 0)())
    }

    suspend fun upsertTicketMetadataSafe(ticket: TicketMetadataEntity) {
        // An UPDATE followed by INSERT OR IGNORE: an existing row keeps its place and a missing
        // one is added, inside one transaction.
        database.transaction {
            // Seven parameters: the six columns plus the WHERE id, bound by metadataBinder kind 0.
            driver.execute(null,
                "UPDATE TicketMetadataEntity SET ticketMetadataId = ?, ticketMetadataExternalSubscriptionId = ?, ticketMetadataCreatedAt = ?, ticketMetadataUpdatedAt = ?, ticketMetadataValidFrom = ?, ticketMetadataValidTo = ? WHERE ticketMetadataId = ?",
                7) { metadataBinder(ticket, 0)(this) }
            driver.execute(null,
                "INSERT OR IGNORE INTO TicketMetadataEntity (ticketMetadataId, ticketMetadataExternalSubscriptionId, ticketMetadataCreatedAt, ticketMetadataUpdatedAt, ticketMetadataValidFrom, ticketMetadataValidTo) VALUES (?, ?, ?, ?, ?, ?)",
                6) { metadataBinder(ticket, 1)(this) }
        }
        notify(StationQueries(database.ticketMetadataDao, 0)())
    }

    /**
     * kind selects the parameter layout. 0 is for the 7-parameter UPDATE and 1 for the 6-parameter
     * INSERT, whose column order differs from the table's.
     */
    private fun metadataBinder(ticket: TicketMetadataEntity, kind: Int) =
        StatementBinder(ticket.ticketMetadataId, ticket.ticketMetadataExternalSubscriptionId, database.ticketMetadataDao,
            ticket.ticketMetadataCreatedAt, ticket.ticketMetadataUpdatedAt, ticket.ticketMetadataValidFrom, ticket.ticketMetadataValidTo, kind)

    /** Removes the tickets' metadata with their data and colour codes. */
    suspend fun deleteTicketMetadataSafe(tickets: List<aida.AidaTicketMetadata>) {
        database.transaction {
            // Only ticketId of each AidaTicketMetadata is used.
            tickets.forEach { ticket ->
                driver.execute(null, "DELETE FROM TicketMetadataEntity WHERE ticketMetadataId = ?", 1) { bindString(1, ticket.ticketId) }
                deleteTicketData(ticket.ticketId)
            }
        }
        // Notified once, after the transaction, for both metadata and data queries.
        notify(StationQueries(database.ticketMetadataDao, 0)() + TicketQueries(database.ticketDataDao, 0)())
    }

    /**
     * Loads the tickets' data from the backend, one after the other: each is stored as LOADING
     * first, then with its content, checksum and colour codes as SUCCESS, or as ERROR when the
     * backend call fails.
     */
    suspend fun loadTicketData(tickets: List<TicketMetadataEntity>, token: AidaToken) {
        // Tickets are handled strictly in order, one backend call at a time. For example, with
        // tickets A and B, if A's fetch fails, A is stored as ERROR and B is still loaded.
        tickets.forEach { ticket ->
            val ticketId = ticket.ticketMetadataId
            // storeTicketData also deletes the ticket's colour codes. A reload therefore clears
            // the old content and codes until the new data arrives.
            storeTicketData(TicketDataEntity(ticketId, null, null, null, null, null, SyncStatus.LOADING), emptyList())
            val data = try {
                service.fetchTicketData(token.retrievalToken, ticketId, token.externalSubscriptionId)
            } catch (e: Exception) {
                // Cancellation is rethrown so that it stops the loop instead of being recorded as
                // ERROR. Every other exception marks only this ticket.
                if (e is CancellationException) throw e
                storeTicketData(TicketDataEntity(ticketId, null, null, null, null, null, SyncStatus.ERROR), emptyList())
                // Acts as continue: the next ticket is still loaded.
                return@forEach
            }
            // Without a config, the gyroscope and header colours are stored as null.
            val config = data.config
            // The colour code id 0 is never bound. The INSERT in storeTicketData leaves that
            // column to AUTOINCREMENT.
            storeTicketData(
                TicketDataEntity(ticketId, config?.gyroscope?.image, config?.header?.bgColor, config?.header?.bulletColor,
                    data.ticket.content, data.ticket.checksum, SyncStatus.SUCCESS),
                data.colorCodes.map { TicketDataColorCodeEntity(0, it.color, ticketId, it.validFrom, it.validTo) },
            )
        }
    }

    private fun storeTicketData(ticket: TicketDataEntity, colorCodes: List<TicketDataColorCodeEntity>) {
        // The data row and its colour codes change together, so readers never see new content with
        // old codes.
        database.transaction {
            driver.execute(1180516653,
                "INSERT OR REPLACE INTO TicketDataEntity (ticketDataId, ticketDataGyroscope, ticketDataHeaderBackgroundColor, ticketDataHeaderBulletColor, ticketDataHtmlContent, ticketDataHtmlChecksum, ticketDataStatus) VALUES (?, ?, ?, ?, ?, ?, ?)",
                7) {
                bindString(1, ticket.ticketDataId)
                bindString(2, ticket.ticketDataGyroscope)
                bindString(3, ticket.ticketDataHeaderBackgroundColor)
                bindString(4, ticket.ticketDataHeaderBulletColor)
                bindString(5, ticket.ticketDataHtmlContent)
                bindString(6, ticket.ticketDataHtmlChecksum)
                // Encoded through database.migrationRegistry.entity, the same adapter statusQuery
                // decodes with. Changing one without the other breaks reading the status.
                bindString(7, database.migrationRegistry.entity.encode(ticket.ticketDataStatus) as String)
            }
            // Deleting before inserting leaves only the new codes, without duplicates from earlier
            // loads.
            driver.execute(null, "DELETE FROM TicketDataColorCodeEntity WHERE ticketDataColorCodeTicketId = ?", 1) { bindString(1, ticket.ticketDataId) }
            colorCodes.forEach { code ->
                driver.execute(null,
                    "INSERT INTO TicketDataColorCodeEntity (ticketDataColorCodeColor, ticketDataColorCodeTicketId, ticketDataColorCodeValidFrom, ticketDataColorCodeValidTo) VALUES (?, ?, ?, ?)",
                    4) {
                    bindString(1, code.ticketDataColorCodeColor)
                    bindString(2, code.ticketDataColorCodeTicketId)
                    // The two validity timestamps go through the database's callbackRegistry
                    // adapters, to text, as the column types require.
                    bindString(3, database.callbackRegistry.firstEntity.encode(code.ticketDataColorCodeValidFrom) as String)
                    bindString(4, database.callbackRegistry.secondEntity.encode(code.ticketDataColorCodeValidTo) as String)
                }
            }
        }
        // Only the ticket data queries are notified. No query over colour codes is observed here.
        notify(TicketQueries(database.ticketDataDao, 0)())
    }

    /** Every stored ticket's data. */
    suspend fun loadAll(): List<TicketDataEntity> =
        Query(-3, listeners(database.ticketDataDao.queryListeners), driver, "SELECT * FROM TicketDataEntity",
            TicketCursorMapper(::ticketData, database.ticketDataDao, 0)).executeAsList() as List<TicketDataEntity>

    /**
     * Ticket metadata rows are left in place; only data and colour codes are removed.
     */
    suspend fun deleteTicketDataSafe(tickets: List<TicketDataEntity>) {
        database.transaction { tickets.forEach { deleteTicketData(it.ticketDataId) } }
        notify(TicketQueries(database.ticketDataDao, 0)())
    }

    /**
     * Sends no notification itself. Every caller runs it inside a transaction and notifies
     * afterwards.
     */
    private fun deleteTicketData(ticketId: String) {
        driver.execute(null, "DELETE FROM TicketDataEntity WHERE ticketDataId = ?", 1) { bindString(1, ticketId) }
        driver.execute(null, "DELETE FROM TicketDataColorCodeEntity WHERE ticketDataColorCodeTicketId = ?", 1) { bindString(1, ticketId) }
    }

    /**
     * Mapper kind 1 reads two columns: the ticket id and its encoded status.
     */
    private fun statusQuery(ticketId: String): Query<SelectStatusByTicketId> =
        TicketDataQuery(database.ticketDataDao, ticketId, { row: Any? ->
            val cursor = row as SqlCursor
            // Both columns are NOT NULL in the schema, so the assertions hold for stored rows.
            SelectStatusByTicketId(cursor.getString(0)!!, database.migrationRegistry.entity.decode(cursor.getString(1)!!) as SyncStatus)
        }, 1) as Query<SelectStatusByTicketId>

    private fun subscriptionQuery(externalSubscriptionId: String) =
        SqlQuery(database.subscriptionDao, externalSubscriptionId, SubscriptionCursorMapper(SubscriptionFactory(0), database.subscriptionDao, 0))

    /**
     * The factory TicketCursorMapper calls for each row. The status arrives untyped and is cast to
     * SyncStatus.
     */
    private fun ticketData(id: String, gyroscope: String?, background: String?, bullet: String?, html: String?, checksum: String?, status: Any) =
        TicketDataEntity(id, gyroscope, background, bullet, html, checksum, status as SyncStatus)

    /**
     * An unchecked cast that lets the DAOs' listener lists be passed to Query and to notify.
     */
    private fun listeners(list: MutableList<*>) = list as MutableList<Query<*>>

    /**
     * loadSubscriptions compares ApiException.errorCode against GONE. Any code outside this set is
     * rethrown instead of removing the subscription.
     */
    private companion object {
        /** The mosaic backend's answers for a subscription it no longer holds (as the token's removal reads them). */
        val GONE = setOf("SUBSCRIPTION_NOT_FOUND", "UNAUTHORIZED", "TOKEN_EXPIRED", "ACCOUNT_NOT_FOUND", "NOT_FOUND")
    }

    /** What TransacterImpl.notifyQueries does for the DAOs' own statements: the queries re-run. */
    private fun notify(queries: List<Query<*>>) = queries.forEach { it.notifyDataChanged() }
}
