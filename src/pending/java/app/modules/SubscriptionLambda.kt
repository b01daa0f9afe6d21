package app.modules

/**
 * Lambdas that capture a subscription id:
 *   - index 0..4 -> returns [key]
 *   - index 5..  -> appends the subscription path for [key] to the URL
 */
class SubscriptionLambda(val key: String, val index: Int) : Function2<Any?,Any?,Any?> {
    /**
     * Both arguments are ignored; every resolving index returns the captured key unchanged.
     */
    fun resolve(scope: zk.b_2, parameters: wk.a_2): String {
        return key
    }
    fun buildUrl(url: xe.b0_2, parameters: xe.b0_2) {
        // Path segments are appended in order, so "actions" must stay before the action name.
        eb.b_2.w(url, "ticketing", "subscriptions", key, "actions", "createRetrievalToken")
    }
    fun buildUrl6(url: xe.b0_2, parameters: xe.b0_2) {
        eb.b_2.w(url, "ticketing", "subscriptions", key)
    }
    fun buildUrl2(url: xe.b0_2, parameters: xe.b0_2) {
        eb.b_2.w(url, "ticketing", "subscriptions", key, "actions", "revokeRetrievalToken")
    }
    fun buildUrl3(url: xe.b0_2, parameters: xe.b0_2) {
        eb.b_2.w(url, "announcement", "subscription", key)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casts follow the index, so a definition built with the wrong index fails with
        // ClassCastException on the first call instead of at construction.
        return when (index) {
            0,1,2,3,4 -> resolve(p1 as zk.b_2, p2 as wk.a_2)
            5 -> buildUrl(p1 as xe.b0_2, p2 as xe.b0_2)
            6 -> buildUrl6(p1 as xe.b0_2, p2 as xe.b0_2)
            7 -> buildUrl2(p1 as xe.b0_2, p2 as xe.b0_2)
            else -> buildUrl3(p1 as xe.b0_2, p2 as xe.b0_2)
        }
    }
}
