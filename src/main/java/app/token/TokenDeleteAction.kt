/*
 * Removes a subscription token by looking up its stored retrieval token, cancelling the
 * subscription on the server with it, and only then deleting the local record. If nothing is
 * stored, it returns without calling the server. If the server reports the subscription missing,
 * not found or unauthorized, the local record is still deleted, and any other ApiException is
 * rethrown.
 */
package app.token

import mosaic.api.ApiException
import kotlinx.coroutines.flow.firstOrNull

class TokenDeleteAction(private val services: TokenServices, private val token: String) {
    suspend operator fun invoke()
    {
        val logger = services.logger

        logger.v { "token - delete - retrieval token for $token" }
        try
        {
            // delete via api first
            val getTokenResult = (services.subscriptionStore.tokensBySubscription(token)).firstOrNull()?.firstOrNull()
            if (getTokenResult == null)
            {
                logger.v { "token - delete - couldn't find token for $token" }
                return
            }

            // If this throws, the local delete below is skipped and the catch decides whether it
            // still happens.
            services.tokenRepository.cancelSubscription(getTokenResult.retrievalToken, token)

            // then delete locally
            services.subscriptionStore.deleteSubscriptions(listOf(token))

            logger.v { "token - delete - $token successfully completed" }
        }
        catch (e: ApiException) {

            logger.v(e) { "token - delete - error - while revoking retrieval token"}
            // if token doesn't exist anyway
            // delete it
            when (e.errorCode)
            {
                "SUBSCRIPTION_NOT_FOUND",
                "UNAUTHORIZED",
                "NOT_FOUND" -> {
                    logger.v(e) { "token - delete - error - server has no token, so deleting it anyway"}

                    services.subscriptionStore.deleteSubscriptions(listOf(token))
                }
                else -> throw e
            }
        }
    }
}
