/*
 * Two callbacks: one receives a listener object, the other signals completion.
 */
package apiclient.internal;

public interface ListenerNotifier {
    void notifyListener(Object obj);

    void notifyComplete();
}
