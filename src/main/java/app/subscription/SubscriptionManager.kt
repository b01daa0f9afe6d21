/*
 * Keeps locally stored ticket metadata and ticket data in line with the subscriptions held in the
 * repository. syncAll resets the exposed state, then launches syncAllTickets on the shared scope.
 * That first deletes stored ticket data whose HTML content fails signature verification. Then, for
 * each local subscription, it finds the stored preferences entry with the same external id and
 * passes both to syncMetadata. syncMetadata inserts or upserts metadata per ticket, removes
 * metadata for tickets no longer present and loads data for the inserted ones, while syncStateFlow
 * stays NullState until SuccessState marks the end for awaitSyncFinished.
 */
package app.subscription

import app.lifecycle3.CoroutineErrorHandler
import app.crypto.CertificateRepository
import app.database4.RemoteSubscription
import app.database4.TicketRepository
import co.touchlab.kermit.Logger as Logger2
import aida.AidaSubscription as Subscription
import app.modules.AppContainer
import app.crypto.SignatureVerifier
import app.preferences.SubscriptionPreferences
import aida.AidaSubscription as SubscriptionMetadata
import aida.AidaToken as SubscriptionToken
import aida.SubscriptionState
import aida.SyncStatus
import ticketEntity.TicketDataEntity
import ticketEntity.TicketMetadataEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SubscriptionManager : SubscriptionRepository {
    /**
     * Every dependency is resolved from the Koin container when the instance is built, so the
     * container must already hold these definitions before a SubscriptionManager is created.
     */
    private val scope: CoroutineScope = AppContainer.koinApplication.koin.get()
    private val certificateRepository: CertificateRepository = AppContainer.koinApplication.koin.get()
    internal val repository: TicketRepository = AppContainer.koinApplication.koin.get()
    private val preferences: SubscriptionPreferences = AppContainer.koinApplication.koin.get()
    internal val logger: Logger2 = AppContainer.koinApplication.koin.get()
    private val signatureVerifier: SignatureVerifier = AppContainer.koinApplication.koin.get()

    private val stateFlow = MutableStateFlow<FailedState>(EmptyState.INSTANCE)
    override val state: StateFlow<FailedState> = stateFlow.asStateFlow()
    private val eventFlow = MutableSharedFlow<Any>()
    override val event: SharedFlow<Any> = eventFlow.asSharedFlow()
    /**
     * Sync progress: NullState while a sync is running, SuccessState once syncAllTickets has
     * handled every subscription. It starts as NullState, the same value syncAll sets.
     */
    private val syncStateFlow = MutableStateFlow<AnnouncementListLambda>(NullState.INSTANCE)

    override fun syncAll() {
        // The ticket state is cleared at once, before the sync starts in the background; until it ends, it is syncing.
        stateFlow.value = EmptyState.INSTANCE
        syncStateFlow.value = NullState.INSTANCE

        logger.d { "subscription - syncAll - start" }

        // Errors thrown inside the launched sync go to this handler, whose lambda logs them.
        // syncAll itself returns at once without waiting for the sync.
        val errorHandler = CoroutineErrorHandler(logger) { error ->
            logger.e(error) { "subscription - syncAll" }
        }
        scope.launch(errorHandler) {
            syncAllTickets()
        }
    }

    /** The stored subscriptions whose status is ACTIVE, updated as they change. */
    override fun observeActiveAidaSubscriptions(): Flow<List<Subscription>> =
        preferences.subscriptions.map { subscriptions -> subscriptions.filter { it.status == SubscriptionState.ACTIVE } }

    /**
     * Same reset and background sync as syncAll.
     */
    override fun syncSubscriptions() = syncAll()

    /** Suspends until the sync state is no longer the syncing placeholder (FilterLambda). */
    override suspend fun awaitSyncFinished() {
        syncStateFlow.first(FilterLambda(null) as suspend (AnnouncementListLambda) -> Boolean)
    }

    /**
     * Returns the repository flow without collecting it, so the debug line is logged once per
     * call, not once per emission.
     */
    override fun loadSubscription(externalSubscriptionId: String): Flow<Subscription?> {
        logger.d { "subscription - subById - load subscription for $externalSubscriptionId" }

        return repository
            .loadByExternalSubscriptionId(externalSubscriptionId)
    }

    private suspend fun syncAllTickets() {
        checkManipulations()

        // Local subscriptions drive the loop. The preferences list is read once as a snapshot, so
        // changes made to it during the sync are not seen here.
        val localSubscriptions = repository.loadSubscriptions()
        val subscriptions = preferences.subscriptions.first()

        // A local subscription with no matching preferences entry gets null metadata: every one of
        // its tickets then counts as new, and nothing is deleted for it.
        localSubscriptions.forEach { local ->
            val metadata = subscriptions.find { it.externalSubscriptionId == local.externalSubscriptionId }

            syncMetadata(metadata, local, local.token)
        }

        // Every subscription's tickets are loaded by now (none, with no local subscriptions): the
        // sync has ended.
        syncStateFlow.value = SuccessState.INSTANCE
    }

    private suspend fun syncMetadata(
        metadata: SubscriptionMetadata?,
        subscription: RemoteSubscription,
        token: SubscriptionToken,
    ) {
        // The sync state stays syncing until syncAllTickets has handled the last subscription.
        syncStateFlow.value = NullState.INSTANCE

        logger.d { "subscription - syncAll - metadata - for ${token.externalSubscriptionId}" }

        val savedTickets = metadata?.tickets.orEmpty()

        logger.d { "subscription - syncAll - metadata - current ${savedTickets.map { it.ticketId }}" }

        // insert
        val inserted = subscription
            .tickets
            .mapNotNull { ticket ->
                val saved = savedTickets.find { ticket.ticketId == it.ticketId }
                // Timestamps are compared as epoch milliseconds. A ticket not saved before, or
                // saved with updatedAt 1000 while the remote one has 2000, counts as changed. Two
                // null updatedAt values compare equal, so they do not count as changed.
                val differentUpdate = saved == null || saved.updatedAt?.toEpochMilliseconds() != ticket.updatedAt?.toEpochMilliseconds()

                val localTicket = repository.loadTicketById(ticket.ticketId)
                // A ticket with no local record, or whose status is anything other than SUCCESS,
                // counts as not synced.
                val isSynced = localTicket?.ticketDataStatus == SyncStatus.SUCCESS

                val localMetadata = TicketMetadataEntity(
                    ticket.ticketId,
                    token.externalSubscriptionId,
                    ticket.createdAt,
                    ticket.updatedAt,
                    ticket.validFrom,
                    ticket.validTo,
                )

                // Changed or unsynced tickets are inserted and returned for data loading.
                // Otherwise the metadata is only upserted and the null return makes mapNotNull
                // leave the ticket out of inserted.
                if (differentUpdate || !isSynced) {
                    logger.d { "subscription - syncAll - metadata - insert ${localMetadata.ticketMetadataId}" }

                    repository.insertTicketMetadataSafe(localMetadata)

                    localMetadata
                } else {
                    logger.d { "subscription - syncAll - metadata - upsert ${localMetadata.ticketMetadataId}" }

                    repository.upsertTicketMetadataSafe(localMetadata)

                    null
                }
            }

        // delete
        val delete = savedTickets
            .filter { ticket -> subscription.tickets.none { ticket.ticketId == it.ticketId } }

        logger.d { "subscription - syncAll - metadata - remove ${delete.map { it.ticketId }}" }

        // Saved tickets absent from the remote list are removed; for example, saved A,B and remote
        // B,C deletes A. The repository call is skipped when nothing is to be deleted.
        if (delete.isNotEmpty()) {
            repository.deleteTicketMetadataSafe(delete)
        }

        logger.d { "subscription - syncAll - metadata - ticketData - load ${inserted.map { it.ticketMetadataId }}" }

        // The tickets to load are fetched before this method returns, so the sync ends only after them.
        inserted.takeIf { it.isNotEmpty() }?.let {
            repository.loadTicketData(inserted, token)
        }

        logger.d { "subscription - syncAll - metadata - completed ${token.externalSubscriptionId}" }
    }

    /**
     * Returns true only when both content and checksum are present and verification fails. A
     * ticket missing either one is treated as not manipulated and is kept.
     */
    internal fun checkManipulation(ticket: TicketDataEntity): Boolean {
        val content = ticket.ticketDataHtmlContent
        val checksum = ticket.ticketDataHtmlChecksum

        if (content != null && checksum != null) {
            // a failed verification counts as manipulated
            val isManipulated = !signatureVerifier.verify(content, checksum)

            logger.d { "subscription - checkManipulation - ticket isManipulated - ${ticket.ticketDataId} - $isManipulated" }

            return isManipulated
        }

        logger.d { "subscription - checkManipulation - ticket isManipulated - false - null content or checksum" }

        return false
    }

    /**
     * Runs before any subscription is processed, so ticket data that fails the check is removed
     * before metadata is compared.
     */
    private suspend fun checkManipulations() {
        logger.d { "subscription - checkManipulation - start" }

        val tickets = repository
            .loadAll()

        val manipulations = tickets
            .filter { ticket ->
                checkManipulation(ticket)
            }

        // All flagged tickets are deleted in one repository call; with none flagged, nothing is
        // deleted and only a log line is written.
        if (manipulations.isNotEmpty()) {
            logger.d { "subscription - checkManipulation - delete manipulated tickets ${manipulations.map { it.ticketDataId }}" }

            repository.deleteTicketDataSafe(manipulations)
        } else {
            logger.d { "subscription - subscription - checkManipulation - no manipulations found" }
        }
    }
}
