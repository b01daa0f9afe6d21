/*
 * Single shared load state with no data, compared by identity.
 */
package app.route.detail;

public final class RetryState extends LoadState {
    public static final RetryState instance = new RetryState();
}
