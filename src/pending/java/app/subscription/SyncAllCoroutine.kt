/*
 * Reconciles locally stored subscriptions with the remote subscription API for every stored token.
 * run reads a snapshot of tokens and stored subscriptions, fetches each token's remote record
 * through loadSubscription, then deletes unusable tokens and orphaned subscriptions, upserts fresh
 * or placeholder entities and syncs metadata. Failures are reported through the shared
 * resultHolder, where the first recorded error wins. If no error is recorded, the outcome is taken
 * from the manager's sync state flow, and the caller reads resultHolder only after run returns.
 */
package app.subscription

import app.coroutines.asyncMapNotNull
import aida.model.Subscription
import app.subscription.model.SubscriptionState
import app.subscription.model.SubscriptionToken
import app.subscription.model.SubscriptionType
import app.subscription.model.toRepository
import app.subscription.remote.ExternalSubscription
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.datetime.Instant
import ticketEntity.SubscriptionEntity
import kotlin.jvm.internal.Ref

internal class SyncAllCoroutine(
    private val manager: SubscriptionManager,
    private val resultHolder: Ref.ObjectRef<SyncResult>,
) {
    suspend fun run() {
        manager.logger.d { "subscription - syncAll - check for manipulations" }

        manager.checkManipulations()

        val tokens = getTokens()

        manager.logger.d { "subscription - syncAll - tokens ${tokens.map { it.externalSubscriptionId }}" }

        // With no tokens the method returns before touching stored subscriptions or resultHolder,
        // so the launcher publishes Idle.
        if (tokens.isEmpty()) return

        // Only the first emission of each repository flow is used, so the sync works on a
        // snapshot; a flow that completes without emitting yields an empty list.
        val currentSubscriptions = manager.repository
            .loadSubscriptions()
            .firstOrNull() ?: emptyList()

        manager.logger.d { "subscription - syncAll - current subscriptions ${currentSubscriptions.map { it.externalSubscriptionId }}" }

        val invalidTokens = arrayListOf<SubscriptionToken>()

        // Each element pairs a token with its remote record, which may be null; tokens whose fetch
        // threw are dropped, so a result shorter than tokens means some requests failed.
        val externalSubscriptions = tokens
            .asyncMapNotNull { token ->
                loadSubscription(
                    token = token,
                    currentSubscriptions = currentSubscriptions,
                    invalidTokens = invalidTokens,
                    resultHolder = resultHolder,
                )
            }

        manager.logger.d { "subscription - syncAll - delete invalid tokens ${invalidTokens.map { it.externalSubscriptionId }}" }

        manager.repository.deleteTokens(invalidTokens.map { it.externalSubscriptionId })

        // Stored subscriptions for which no token was synced
        val invalidSubscriptions = arrayListOf<String>()

        // A stored subscription counts as valid only if its token was fetched without throwing, so
        // one whose fetch failed is deleted here even though its token is kept.
        for (current in currentSubscriptions) {
            val isValid = externalSubscriptions.any { (token, _) ->
                token.externalSubscriptionId == current.externalSubscriptionId
            }
            if (!isValid) {
                invalidSubscriptions.add(current.externalSubscriptionId)
            }
        }

        manager.logger.d { "subscription - syncAll - deleting invalid subscriptions $invalidSubscriptions" }

        manager.repository.deleteSuspending(invalidSubscriptions)

        for ((token, externalSubscription) in externalSubscriptions) {
            val id = token.externalSubscriptionId

            val currentSubscription = currentSubscriptions.find { current ->
                current.externalSubscriptionId == id
            }

            manager.logger.d { "subscription - syncAll - upsert subscription $id" }

            // Three cases apply. A remote record overwrites the entity. A null record with no
            // stored entry creates an INCOMPLETE placeholder from the token's product names with
            // DISTANT_PAST dates. A null record with a stored entry leaves that entry untouched.
            val subscription = when {
                externalSubscription != null -> SubscriptionEntity(
                    externalSubscriptionId = id,
                    deliveryUntil = externalSubscription.deliveryUntil,
                    firstName = externalSubscription.firstName,
                    lastName = externalSubscription.lastName,
                    organization = externalSubscription.organization,
                    productAreaName = externalSubscription.productAreaName,
                    productName = externalSubscription.productName,
                    state = externalSubscription.status.toRepository(),
                    type = externalSubscription.type.toRepository(),
                    validFrom = externalSubscription.validFrom,
                    validTo = externalSubscription.validTo,
                )
                // Placeholder entry for a token that has no stored subscription yet
                currentSubscriptions.find { current -> current.externalSubscriptionId == id } == null -> SubscriptionEntity(
                    externalSubscriptionId = id,
                    deliveryUntil = Instant.DISTANT_PAST,
                    firstName = "",
                    lastName = "",
                    organization = "",
                    productAreaName = token.productAreaName,
                    productName = token.productName,
                    state = SubscriptionState.INCOMPLETE,
                    type = SubscriptionType.UNKNOWN,
                    validFrom = Instant.DISTANT_PAST,
                    validTo = Instant.DISTANT_PAST
                )
                else -> null
            }

            if (subscription != null) {
                manager.repository.upsert(subscription)
            }
            if (externalSubscription != null) {
                // Receives the subscription as it was before this upsert, or null for a newly seen
                // token.
                manager.syncMetadata(currentSubscription, externalSubscription, token)
            }
        }

        // A fetch error recorded earlier takes priority; otherwise this suspends until the sync
        // state flow reaches Success or Failure, mapping Failure(t) to SyncResult.Error(t).
        if (resultHolder.element == null) {
            when (val state = manager.syncStateFlow.first { state -> state is State.Success || state is State.Failure }) {
                is State.Success -> resultHolder.element = SyncResult.Idle
                is State.Failure -> resultHolder.element = SyncResult.Error(state.throwable)
                else -> Unit
            }
        }

        val subscriptionsAfterSync = manager.repository.loadSubscriptions().firstOrNull()
        // Example: a single stored subscription whose fetch failed was deleted above, leaving the
        // repository empty, so that subscription is emitted on eventChannel.
        val singleSubscription = currentSubscriptions.singleOrNull()
        if (singleSubscription != null && subscriptionsAfterSync?.isEmpty() == true) {
            manager.eventChannel.emit(singleSubscription)
        }

        manager.logger.d { "subscription - syncAll - successfully launched" }
    }

    private suspend fun loadSubscription(
        token: SubscriptionToken,
        currentSubscriptions: List<Subscription>,
        invalidTokens: MutableList<SubscriptionToken>,
        resultHolder: Ref.ObjectRef<SyncResult>,
    ): Pair<SubscriptionToken, ExternalSubscription?>? =
        try {
            // The pair is returned even when the API yields null, so the caller can tell a missing
            // record from a failed request.
            token to manager.subscriptionApi.getSubscription(token.externalSubscriptionId)
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being recorded as a sync error.
            throw e
        } catch (e: Exception) {
            if (resultHolder.element == null) {
                resultHolder.element = SyncResult.Error(e)
            }
            // A token is marked invalid only when no stored subscription uses it, so known
            // subscriptions keep their tokens across failed fetches.
            if (currentSubscriptions.none { current -> current.externalSubscriptionId == token.externalSubscriptionId }) {
                invalidTokens.add(token)
            }
            null
        }

    private suspend fun getTokens(): List<SubscriptionToken> {
        return manager.repository
            .getTokens()
            .firstOrNull() ?: emptyList()
    }
}
