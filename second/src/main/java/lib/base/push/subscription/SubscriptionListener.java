package lib.base.push.subscription;

/**
 * Follows a load of the app's push subscriptions: {@link #onStart()}, then {@link #onComplete()}
 * when they were loaded or {@link #onResult(CharSequence)} with the error when not.
 */
public interface SubscriptionListener {

    void onStart();

    void onResult(CharSequence errorMessage);

    void onComplete();
}
