/*
 * Shared singleton Runnable whose run does nothing.
 */
package apiclient.internal;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
