package bravitor

/**
 * What the add-subscription preview shows: saving in progress, the subscription ready to save,
 * one already saved, or why saving failed.
 */
sealed class AidaSubscriptionState {
    data object Loading : AidaSubscriptionState()

    data object Loaded : AidaSubscriptionState()

    data object ExistingSubscription : AidaSubscriptionState()

    sealed class Error : AidaSubscriptionState()

    /** The link's subscription was refused (unauthorized, forbidden or not found). */
    data object SubscriptionError : Error()

    /** Saving failed otherwise, or its result never arrived ([throwable] null). */
    data class UnknownError(val throwable: Throwable?) : Error()

    /** No network while saving. */
    data object NoConnectionError : Error()

    /** The server already holds this subscription for the device. */
    data object ConflictError : Error()
}
