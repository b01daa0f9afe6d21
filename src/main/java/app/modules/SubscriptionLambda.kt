/*
 * Gives each subscription id a set of request lambdas: the same key feeds a resolver that returns
 * it and builders that append it as a path segment. invoke picks the action by index and casts its
 * arguments to what that action needs.
 */
package app.modules

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambdas that capture a subscription id:
 *   - index 0..4 -> returns [key]
 *   - index 5..  -> appends the subscription path for [key] to the URL
 */
class SubscriptionLambda(val key: String, val index: Int) : Function2<Any?,Any?,Any?> {
    fun resolve(scope: Scope, parameters: ParametersHolder): String {
        return key
    }
    fun buildUrl(url: URLBuilder, parameters: URLBuilder) {
        // A key of ab12 appends ticketing/subscriptions/ab12/actions/createRetrievalToken after
        // the builder's existing path.
        url.appendPathSegments("ticketing", "subscriptions", key, "actions", "createRetrievalToken")
    }
    fun buildUrl6(url: URLBuilder, parameters: URLBuilder) {
        url.appendPathSegments("ticketing", "subscriptions", key)
    }
    fun buildUrl2(url: URLBuilder, parameters: URLBuilder) {
        url.appendPathSegments("ticketing", "subscriptions", key, "actions", "revokeRetrievalToken")
    }
    fun buildUrl3(url: URLBuilder, parameters: URLBuilder) {
        url.appendPathSegments("announcement", "subscription", key)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Indices 5 to 7 have their own builders; 8 and any other index not listed use buildUrl3,
        // the announcement path.
        return when (index) {
            0,1,2,3,4 -> resolve(p1 as Scope, p2 as ParametersHolder)
            5 -> buildUrl(p1 as URLBuilder, p2 as URLBuilder)
            6 -> buildUrl6(p1 as URLBuilder, p2 as URLBuilder)
            7 -> buildUrl2(p1 as URLBuilder, p2 as URLBuilder)
            else -> buildUrl3(p1 as URLBuilder, p2 as URLBuilder)
        }
    }
}
