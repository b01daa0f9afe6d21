/*
 * Abstract base that groups the error variants of the subscription state.
 */
package app.disturbance;

public abstract class ErrorState extends SubscriptionState {
}
