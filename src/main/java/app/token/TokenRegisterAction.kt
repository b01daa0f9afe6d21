/*
 * Registers a subscription token and rejects a token that already has a stored entry. It asks the
 * token repository for a retrieval token from the given provider, then stores the token, retrieval
 * token, app key and app secret as one record. Nothing is stored unless that request succeeds.
 * Known API error codes are turned into dedicated exceptions by handleError.
 */
package app.token

import mosaic.api.ApiException
import ticketEntity.TokenEntity as StoredSubscription
import kotlinx.coroutines.flow.firstOrNull

class TokenRegisterAction(private val services: TokenServices, private val token: String, private val provider: String, private val appKey: String, private val appSecret: String) {
    suspend operator fun invoke()
    {
        val logger = this.services.logger
        logger.v { "token - register - registering $token with $provider" }

        // check if subscription already exists
        val existingToken = (this.services.subscriptionStore.tokensBySubscription(token)).firstOrNull()
        if(!existingToken.isNullOrEmpty())
        {
            logger.v { "token - register - subscription already exists" }
            throw SubscriptionAlreadyExistsException
        }

        // This is assigned only inside the try, which compiles because handleError returns Nothing
        // and so the catch can never fall through to the insert.
        val retrievalToken : String
        try
        {
            // request the retrieval token first
            logger.v { "token - register - request retrieval token for $token with $provider" }
            retrievalToken = this.services.tokenRepository.fetchRetrievalToken(provider, token)
        }
        catch (e: ApiException)
        {
            handleError(e)
        }

        // then actually store the subscription
        logger.v { "token - register - insert retrieval token into database" }
        val db_subscription = StoredSubscription(
            token,
            retrievalToken,
            appKey,
            appSecret
        )

        this.services.subscriptionStore.insert(db_subscription)

        logger.v { "token - register - registration of $token completed" }
    }

    private fun handleError(e: ApiException): Nothing
    {
        val logger = this.services.logger
        logger.v(e) {"token - register - error - while requesting retrieval token"}

        // For example, NOT_FOUND becomes TokenNotFoundException, while an unmapped code rethrows
        // the original ApiException.
        throw when (e.errorCode)
        {
            "TOKEN_EXPIRED" -> TokenExpiredException
            "NOT_FOUND" -> TokenNotFoundException
            "TOKEN_ALREADY_ACTIVATED" -> TokenAlreadyActivatedException

            // pass it down
            else -> e
        }
    }
}
