package app.disturbance

/**
 * State of the disturbance alarm subscriptions: loading, active (ActiveState), being refreshed
 * (InactiveState), without a push token, or failed (ErrorState and its cases).
 */
abstract class SubscriptionState {
	object Loading : SubscriptionState()
	object NoPushTokenState : SubscriptionState()
}
